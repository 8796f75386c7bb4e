/*
 * Replaces the view list inside the activity's WindowManager with a ViewListWrapper, reaching it
 * through two private fields by reflection, so later additions to that list go through the
 * wrapper's add. The wrapper forwards its list operations to the original list, so the framework
 * keeps reading and writing the same contents. Its add also rewrites the window type of some views
 * while RealNameHelper holds a secondary dialog. installViewListWrapper must run before the views
 * to be adjusted are added, and it does nothing when the list is already wrapped.
 */
package app.realname;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Spliterator;
import java.util.function.Consumer;
import java.util.function.IntFunction;
import java.util.function.Predicate;
import java.util.function.UnaryOperator;
import java.util.stream.Stream;

public final class WindowViewGuard {
    public static final boolean enabled = true;

    /**
     * Holds no elements of its own: the inherited ArrayList storage stays empty, and each
     * overridden method forwards to mViewList, the list it replaced, so other readers still see
     * the real views.
     */
    public static final class ViewListWrapper extends ArrayList<View> {
        private final ArrayList<View> mViewList;

        @Override
        public boolean addAll(@NonNull Collection<? extends View> collection) {
            return mViewList.addAll(collection);
        }

        @Override
        public void clear() {
            mViewList.clear();
        }

        /**
         * Returns a copy of the inner list as a plain ArrayList, not as another wrapper.
         */
        @Override
        @NonNull
        public Object clone() {
            return mViewList.clone();
        }

        @Override
        public boolean contains(@Nullable Object o) {
            return mViewList.contains(o);
        }

        @Override
        public boolean containsAll(@NonNull Collection<?> collection) {
            return mViewList.containsAll(collection);
        }

        @Override
        public void ensureCapacity(int i) {
            mViewList.ensureCapacity(i);
        }

        /**
         * Equality and hashing follow the inner list, so the wrapper equals any list that holds
         * the same views in the same order.
         */
        @Override
        public boolean equals(@Nullable Object o) {
            return mViewList.equals(o);
        }

        @Override
        @RequiresApi(api = 24)
        public void forEach(@NonNull Consumer<? super View> consumer) {
            mViewList.forEach(consumer);
        }

        @Override
        public int hashCode() {
            return mViewList.hashCode();
        }

        @Override
        public int indexOf(@Nullable Object o) {
            return mViewList.indexOf(o);
        }

        @Override
        public boolean isEmpty() {
            return mViewList.isEmpty();
        }

        @Override
        @NonNull
        public Iterator<View> iterator() {
            return mViewList.iterator();
        }

        @Override
        public int lastIndexOf(@Nullable Object o) {
            return mViewList.lastIndexOf(o);
        }

        @Override
        @NonNull
        public ListIterator<View> listIterator(int i) {
            return mViewList.listIterator(i);
        }

        @Override
        @NonNull
        @RequiresApi(api = 24)
        public Stream<View> parallelStream() {
            return mViewList.parallelStream();
        }

        @Override
        public boolean removeAll(@NonNull Collection<?> collection) {
            return mViewList.removeAll(collection);
        }

        @Override
        @RequiresApi(api = 24)
        public boolean removeIf(@NonNull Predicate<? super View> predicate) {
            return mViewList.removeIf(predicate);
        }

        /**
         * ArrayList.removeRange is protected, and a subclass may call it only on instances of its
         * own type, so it is invoked on the inner list by reflection. If reflection fails, the
         * stack trace is printed and nothing is thrown.
         */
        @Override
        public void removeRange(int i, int i2) {
            try {
                Method declaredMethod = ArrayList.class.getDeclaredMethod("removeRange", Integer.TYPE, Integer.TYPE);
                declaredMethod.setAccessible(true);
                declaredMethod.invoke(mViewList, i, i2);
            } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
                e.printStackTrace();
            }
        }

        @Override
        @RequiresApi(api = 24)
        public void replaceAll(@NonNull UnaryOperator<View> operator) {
            mViewList.replaceAll(operator);
        }

        @Override
        public boolean retainAll(@NonNull Collection<?> collection) {
            return mViewList.retainAll(collection);
        }

        @Override
        public int size() {
            return mViewList.size();
        }

        @Override
        @RequiresApi(api = 24)
        public void sort(@Nullable Comparator<? super View> comparator) {
            mViewList.sort(comparator);
        }

        @Override
        @NonNull
        @RequiresApi(api = 24)
        public Spliterator<View> spliterator() {
            return mViewList.spliterator();
        }

        @Override
        @NonNull
        @RequiresApi(api = 24)
        public Stream<View> stream() {
            return mViewList.stream();
        }

        @Override
        @NonNull
        public List<View> subList(int i, int i2) {
            return mViewList.subList(i, i2);
        }

        @Override
        @NonNull
        public Object[] toArray() {
            return mViewList.toArray();
        }

        @Override
        @NonNull
        public String toString() {
            return mViewList.toString();
        }

        @Override
        public void trimToSize() {
            mViewList.trimToSize();
        }

        /**
         * Private, so instances come only from installViewListWrapper, which passes in the live
         * list it replaces.
         */
        private ViewListWrapper(ArrayList<View> arrayList) {
            this.mViewList = arrayList;
        }

        @Override
        public boolean addAll(int i, @NonNull Collection<? extends View> collection) {
            return this.mViewList.addAll(i, collection);
        }

        @Override
        public View get(int i) {
            return this.mViewList.get(i);
        }

        @Override
        @NonNull
        public ListIterator<View> listIterator() {
            return this.mViewList.listIterator();
        }

        @Override
        public View remove(int i) {
            return this.mViewList.remove(i);
        }

        @Override
        public View set(int i, View view) {
            return this.mViewList.set(i, view);
        }

        @Override
        @NonNull
        public <T> T[] toArray(@NonNull T[] a) {
            return this.mViewList.toArray(a);
        }

        @Override
        @NonNull
        @RequiresApi(api = 33)
        public <T> T[] toArray(@NonNull IntFunction<T[]> intFunction) {
            return this.mViewList.toArray(intFunction);
        }

        /**
         * Only this single-argument add adjusts window types; the indexed add and every other
         * method just forward.
         */
        @Override
        public boolean add(View view) {
            Dialog secondaryDialog = RealNameHelper.INSTANCE.getSecondaryDialog();
            // Applies only while a secondary dialog exists, and only to views whose class comes
            // from the same class loader as View; view classes loaded by the app's own loader pass
            // through untouched.
            if (secondaryDialog != null && view.getClass().getClassLoader() == View.class.getClassLoader()) {
                Window window = secondaryDialog.getWindow();
                // Views other than the secondary dialog's own decor view are forced to an application window type.
                if (window == null || window.getDecorView() != view) {
                    // Expects the view to already carry WindowManager.LayoutParams. Types above 99
                    // are left as they are; a type at or below 99 is replaced in place on the same
                    // params object before the view joins the list.
                    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                    WindowManager.LayoutParams path = (WindowManager.LayoutParams) layoutParams;
                    if (path.type <= 99) {
                        path.type = WindowManager.LayoutParams.TYPE_BASE_APPLICATION;
                        view.setLayoutParams(path);
                    }
                }
            }
            return this.mViewList.add(view);
        }

        @Override
        public void add(int i, View view) {
            this.mViewList.add(i, view);
        }

        @Override
        public boolean remove(@Nullable Object o) {
            return this.mViewList.remove(o);
        }
    }

    /**
     * Follows the activity's window manager to its mGlobal field, then to that object's mViews
     * field, and swaps the list for a wrapper around it. A second call finds the wrapper and
     * leaves it in place. A null mGlobal ends the call with no change, and a missing field also
     * changes nothing but prints a stack trace. The mViews value must be an ArrayList for the
     * wrapping cast to succeed.
     */
    public static void installViewListWrapper(Activity activity) {
        try {
            WindowManager windowManager = activity.getWindowManager();
            Field declaredField = windowManager.getClass().getDeclaredField("mGlobal");
            declaredField.setAccessible(true);
            Object obj = declaredField.get(windowManager);
            if (obj == null) {
                return;
            }
            Field declaredField2 = obj.getClass().getDeclaredField("mViews");
            declaredField2.setAccessible(true);
            Object obj2 = declaredField2.get(obj);
            if (!(obj2 instanceof ViewListWrapper)) {
                declaredField2.set(obj, new ViewListWrapper((ArrayList) obj2));
            }
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }
}
