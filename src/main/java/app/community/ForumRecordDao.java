/*
 * Keeps a most-recent-first list of forum ids in shared preferences as a single string, with the
 * ids joined by SEPARATOR. getRecordList splits that string into a list and saveRecords joins a
 * list back into it. addRecord and removeRecord read, change and save the list. sortByRecords
 * reorders a forum list so that recorded forums come first, in record order. The Companion's
 * getInstance creates one shared instance lazily, using double-checked locking on the volatile
 * field.
 */
package app.community;

import com.gh.gamecenter.entity.ForumEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.text.StringsKt;

import app.utils.SharedPrefsHelper;

public final class ForumRecordDao {
    public static final Companion Companion;
    /**
     * Preference key for the joined string; the methods use this same value as a literal.
     */
    public static final String RECORD_KEY = "forum_recoed_key";
    public static final String SEPARATOR = "<-||->";
    /**
     * Volatile, so an instance set inside the Companion's lock is visible to threads that read it
     * without locking.
     */
    public static volatile ForumRecordDao instance;

    static {
        Companion = new Companion();
    }

    public static final ForumRecordDao getInstance() {
        return ForumRecordDao.instance;
    }

    public static final void setInstance(ForumRecordDao recordDao) {
        ForumRecordDao.instance = recordDao;
    }

    public final void addRecord(String forumId) {
        // First record: stores the id alone, with no separator.
        boolean isEmpty = SharedPrefsHelper.getString2("forum_recoed_key").length() == 0;
        if (isEmpty) {
            SharedPrefsHelper.putString("forum_recoed_key", forumId);
        } else {
            // Moves an existing id to the front instead of duplicating it. Example: "a<-||->b"
            // plus b becomes [b, a] and is saved as "b<-||->a".
            ArrayList<String> ids = getRecordList();
            if (ids != null) {
                ((List) ids).remove(forumId);
                ids.add(0, forumId);
                saveRecords(ids);
            }
        }
    }

    public final void removeRecord(String forumId) {
        if (SharedPrefsHelper.getString2("forum_recoed_key").length() > 0) {
            ArrayList<String> ids = getRecordList();
            if (ids != null) {
                ids.remove(forumId);
                saveRecords(ids);
            }
        }
    }

    public final ArrayList<String> getRecordList() {
        List parts = StringsKt.split(SharedPrefsHelper.getString2("forum_recoed_key"), new String[]{"<-||->"}, false, 0);
        // An empty stored string splits into one empty part, which is reported as null rather than
        // as a list holding "".
        boolean emptyId = (parts.size() == 1) && (((CharSequence) parts.get(0)).length() == 0);

        return emptyId ? null : new ArrayList(parts);
    }

    /**
     * The separator goes between ids only, never after the last one. An empty list saves "", which
     * getRecordList later reads as null.
     */
    public final void saveRecords(ArrayList<String> ids) {
        StringBuilder builder = new StringBuilder();
        Iterator<String> iterator = ids.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            int next = index + 1;
            String id = iterator.next();
            builder.append(id);
            if (index != (ids.size() - 1)) {
                builder.append("<-||->");
            }
            index = next;
        }
        String result = builder.toString();
        SharedPrefsHelper.putString("forum_recoed_key", result);
    }

    /**
     * Changes the list in place. For each record id, the first forum with that id moves into temp,
     * and ids with no match are skipped. Forums that were never recorded follow in their original
     * order. Example: list [X, Y, Z] with records [Z, Q, X] becomes [Z, X, Y].
     */
    public final void sortByRecords(ArrayList<ForumEntity> list) {
        if ((list == null) || list.isEmpty()) {
            return;
        }
        ArrayList<String> records = getRecordList();
        ArrayList<ForumEntity> temp = new ArrayList<>();
        if (records != null) {
            for (String record : records) {
                Iterator<ForumEntity> forumIterator = list.iterator();
                int position = 0;
                while (true) {
                    if (forumIterator.hasNext()) {
                        if (!Objects.equals(forumIterator.next().getId(), record)) {
                            position++;
                            continue;
                        }
                    } else {
                        // The iterator is exhausted without a match, so -1 marks that nothing is
                        // removed for this record.
                        position = -1;
                    }
                    if (position >= 0) {
                        temp.add(list.remove(position));
                    }
                    break;
                }
            }
        }
        temp.addAll(list);
        list.clear();
        list.addAll(temp);
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Callers should use this instead of the outer static getInstance, which returns null
         * until an instance has been created here.
         */
        public final ForumRecordDao getInstance() {
            ForumRecordDao prev = ForumRecordDao.getInstance();
            if (prev == null) {
                // The second check inside the lock stops two threads that both saw null from each
                // creating an instance.
                synchronized (this) {
                    prev = ForumRecordDao.getInstance();
                    if (prev == null) {
                        ForumRecordDao created = new ForumRecordDao();
                        ForumRecordDao.setInstance(created);
                        prev = created;
                    }
                }
            }
            return prev;
        }

    }
}
