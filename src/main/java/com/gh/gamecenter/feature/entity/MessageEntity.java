/*
 * Holds one message decoded by Gson, with a section for each kind of subject it can concern:
 * article, comment, dialogue, question, answer, game list, game, video, reply and activity. Most
 * sections start as empty objects so their getters return non-null values when the JSON leaves the
 * key out; fold and source start null. getRating and getReplyTarget build fresh wrapper views on
 * every call, and these read the game and the reply (with its parent) live rather than copying
 * them. Article, Answer and Video can also travel through an Android Parcel, each writing and
 * reading its fields in one fixed order.
 */
package com.gh.gamecenter.feature.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.gh.gamecenter.feature.entity.SimpleGame;
import com.gh.gamecenter.feature.entity.SourceEntity;
import com.gh.gamecenter.feature.entity.UserEntity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class MessageEntity {
    /**
     * Gson fills the id from either "_id" or "message_id", so both JSON shapes decode to the same
     * field; it stays "" when neither key is present.
     */
    @SerializedName(value = "_id", alternate = {"message_id"})
    private String id = "";
    /**
     * These sections start as empty objects so the getters below are non-null when the JSON omits
     * a key; an explicit JSON null for a key still replaces the object with null.
     */
    private Article article = new Article();
    private Comment comment = new Comment();
    private Dialogue dialogue = new Dialogue();
    private Question question = new Question();
    private Answer answer = new Answer();
    @SerializedName("game_list")
    private GameList gameList = new GameList();
    private String type = "";
    /**
     * Starts true, so a message whose JSON has no "read" key counts as read; setRead is the only
     * way to change it.
     */
    private boolean read = true;
    @SerializedName("user")
    private UserEntity userEntity = new UserEntity();
    private long time;
    private SimpleGame game = new SimpleGame();
    private Video video = new Video();
    /**
     * Unlike its neighbours this has no initial object, so getFold returns null when the JSON has
     * no "fold" key and callers must check it.
     */
    private Fold fold;
    private Reply reply = new Reply();
    private Activity activity = new Activity();
    private SourceEntity source;

    public final Activity getActivity() {
        return activity;
    }

    /**
     * The rated game of a game-comment message: the message's own game.
     */
    public final Rating getRating() {
        // A new Rating is made on each call, holding the same game reference, so it reflects the
        // game as it is when read; Rating itself copes with a null game.
        return new Rating(game);
    }

    /**
     * The two ends of a reply message, read from its reply.
     */
    public final ReplyTarget getReplyTarget() {
        // A new ReplyTarget is made on each call; handing over the live reply means Source and
        // Target read its current fields rather than a copy.
        return new ReplyTarget(reply);
    }

    public final Answer getAnswer() {
        return answer;
    }

    public final Article getArticle() {
        return article;
    }

    public final Comment getComment() {
        return comment;
    }

    public final Dialogue getDialogue() {
        return dialogue;
    }

    public final Fold getFold() {
        return fold;
    }

    public final SimpleGame getGame() {
        return game;
    }

    public final GameList getGameList() {
        return gameList;
    }

    public final String getId() {
        return id;
    }

    public final Question getQuestion() {
        return question;
    }

    public final boolean isRead() {
        return read;
    }

    public final Reply getReply() {
        return reply;
    }

    public final long getTime() {
        return time;
    }

    public final String getType() {
        return type;
    }

    public final UserEntity getUserEntity() {
        return userEntity;
    }

    public final Video getVideo() {
        return video;
    }

    public final void setRead(boolean read) {
        this.read = read;
    }


    public static final class Article implements Parcelable {
        @SerializedName("_id")
        private String id;
        private String title;
        private String thumb;
        @SerializedName("community_id")
        private String communityId;
        private List<String> images = new ArrayList();
        private List<Video> videos = new ArrayList();

        /**
         * Android looks up this static CREATOR field to rebuild an Article from a Parcel; it
         * delegates to the Parcel constructor below.
         */
        public static final Creator<Article> CREATOR = new Creator<Article>() {
            @Override
            public Article createFromParcel(Parcel source) {
                return new Article(source);
            }

            @Override
            public Article[] newArray(int size) {
                return new Article[size];
            }
        };

        /**
         * An empty holder with no members; nothing in it takes part in parcelling.
         */
        public static final Companion Companion = new Companion();

        public static final class Companion {
            public Companion() {
            }
        }

        public final String getCommunityId() {
            return this.communityId;
        }

        public final String getId() {
            return this.id;
        }

        public final List<String> getImages() {
            return this.images;
        }

        public final String getThumb() {
            return this.thumb;
        }

        public final String getTitle() {
            return this.title;
        }

        public final List<Video> getVideos() {
            return this.videos;
        }

        @Override
        public int describeContents() {
            // Returns 0 because none of these fields is a file descriptor.
            return 0;
        }

        /**
         * Writes id, title, thumb, communityId, images and videos in that order; the Parcel
         * constructor reads them back in the same order, so adding or moving a field here means
         * changing both.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(this.id);
            parcel.writeString(this.title);
            parcel.writeString(this.thumb);
            parcel.writeString(this.communityId);
            parcel.writeStringList(this.images);
            parcel.writeTypedList(this.videos);
        }

        public Article(Parcel parcel) {
            this.id = parcel.readString();
            this.title = parcel.readString();
            this.thumb = parcel.readString();
            this.communityId = parcel.readString();
            ArrayList<String> createStringArrayList = parcel.createStringArrayList();
            // createStringArrayList returns null when a null list was written, so an empty list is
            // put in its place to keep images non-null after unparcelling.
            this.images = createStringArrayList == null ? new ArrayList<>() : createStringArrayList;
            // readTypedList fills the existing list instead of making one; it works because the
            // field initializer has already set videos to an empty ArrayList before this body
            // runs. Video.CREATOR resolves to the static field, not the nested class of the same
            // name.
            parcel.readTypedList(this.videos, Video.CREATOR);
        }

        public Article() {
        }
    }


    public static final class Answer implements Parcelable {
        @SerializedName("_id")
        private String id;
        private List<String> images = new ArrayList();
        private String content;

        public static final Creator<Answer> CREATOR = new Creator<Answer>() {
            @Override
            public Answer createFromParcel(Parcel source) {
                return new Answer(source);
            }

            @Override
            public Answer[] newArray(int size) {
                return new Answer[size];
            }
        };

        public static final Companion Companion = new Companion();

        public static final class Companion {
            public Companion() {
            }
        }

        public final String getContent() {
            return this.content;
        }

        public final String getId() {
            return this.id;
        }

        public final List<String> getImages() {
            return this.images;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The order is id, content, images, not the order the fields are declared in; the Parcel
         * constructor must read in exactly this order.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(this.id);
            parcel.writeString(this.content);
            parcel.writeStringList(this.images);
        }

        public Answer(Parcel parcel) {
            this.id = parcel.readString();
            this.content = parcel.readString();
            ArrayList<String> createStringArrayList = parcel.createStringArrayList();
            // Same null fallback as Article: a null images list written to the Parcel comes back
            // as an empty list.
            this.images = createStringArrayList == null ? new ArrayList<>() : createStringArrayList;
        }

        public Answer() {
        }
    }


    /**
     * Unlike Article and Answer, Question is not Parcelable and has no CREATOR, so it only arrives
     * through JSON.
     */
    public static final class Question {
        @SerializedName("_id")
        private String id;
        private List<String> images = new ArrayList();
        private String title;
        private List<Video> videos = new ArrayList();

        public final String getId() {
            return this.id;
        }

        public final List<String> getImages() {
            return this.images;
        }

        public final String getTitle() {
            return this.title;
        }

        public final List<Video> getVideos() {
            return this.videos;
        }
    }


    /**
     * Both ends start as empty objects, so getFrom and getTo are non-null when the JSON omits
     * them, though their own fields may still be null.
     */
    public static final class Dialogue {
        private From from = new From();
        private To to = new To();

        public final From getFrom() {
            return this.from;
        }

        public final To getTo() {
            return this.to;
        }
    }


    public static final class From {
        @SerializedName("_id")
        private String id;
        private String content;

        public final String getContent() {
            return this.content;
        }

        public final String getId() {
            return this.id;
        }
    }


    public static final class To {
        @SerializedName("_id")
        private String id;
        @SerializedName("top_id")
        private String topId;
        private String type;
        private String content;
        private List<String> images = new ArrayList();

        public final String getContent() {
            return this.content;
        }

        public final String getId() {
            return this.id;
        }

        public final List<String> getImages() {
            return this.images;
        }

        public final String getTopId() {
            return this.topId;
        }

        public final String getType() {
            return this.type;
        }
    }


    public static final class Comment {
        @SerializedName("_id")
        private String id;
        private String content;
        /**
         * Starts as an empty Parent whose fields are all "", so getParent().getContent() gives ""
         * rather than failing when the key is absent.
         */
        private Parent parent = new Parent();
        /**
         * Filled from either "top_id" or "parent_id", so both comment shapes expose the same
         * getTopId.
         */
        @SerializedName(value = "top_id", alternate = {"parent_id"})
        private String topId;
        private List<String> images = new ArrayList();
        @SerializedName("game_list_id")
        private String gameListId;
        @SerializedName("reply_to")
        private UserEntity replyTo = new UserEntity();

        public final String getContent() {
            return this.content;
        }

        public final String getGameListId() {
            return this.gameListId;
        }

        public final UserEntity getReplyTo() {
            return this.replyTo;
        }

        public final String getId() {
            return this.id;
        }

        public final List<String> getImages() {
            return this.images;
        }

        public final Parent getParent() {
            return this.parent;
        }

        public final String getTopId() {
            return this.topId;
        }
    }


    /**
     * Every field starts empty rather than null, so Source returns "" for content and id when the
     * JSON leaves them out. type and images have no getters; Source reads them directly, which
     * Java allows between nested classes of one outer class.
     */
    public static final class Parent {
        @SerializedName("_id")
        private String id = "";
        private String content = "";
        private String type = "";
        private List<String> images = new ArrayList();

        public final String getContent() {
            return this.content;
        }

        public final String getId() {
            return this.id;
        }
    }


    public static final class Video implements Parcelable {
        @SerializedName("_id")
        private String id;
        private String title;
        private String poster;

        /**
         * The holder class and this field share the name CREATOR; in an expression such as
         * Video.CREATOR Java picks the field, which is the instance Android and Article's
         * readTypedList use.
         */
        public static final CREATOR CREATOR = new CREATOR();

        public static final class CREATOR implements Parcelable.Creator<Video> {
            public CREATOR() {
            }

            @Override
            public Video createFromParcel(Parcel source) {
                return new Video(source);
            }

            @Override
            public Video[] newArray(int size) {
                return new Video[size];
            }
        }

        public final String getId() {
            return this.id;
        }

        public final String getPoster() {
            return this.poster;
        }

        public final String getTitle() {
            return this.title;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes id, title, poster; the Parcel constructor reads the same three in the same order,
         * and Article relies on this when it parcels its videos.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(this.id);
            parcel.writeString(this.title);
            parcel.writeString(this.poster);
        }

        public Video(Parcel parcel) {
            this.id = parcel.readString();
            this.title = parcel.readString();
            this.poster = parcel.readString();
        }

        public Video() {
        }
    }


    public static final class Fold {
        private int number;
        @SerializedName("resource_id")
        private String resourceId = "";

        public final int getNumber() {
            return this.number;
        }

        public final String getResourceId() {
            return this.resourceId;
        }
    }


    public static final class Reply {
        @SerializedName("_id")
        private String id;
        private String comment;
        private String content;
        @SerializedName("comment_id")
        private String commentId;
        /**
         * Source reads content, id, type and images through this parent, so its empty default
         * keeps those reads from failing when the JSON omits "parent".
         */
        private Parent parent = new Parent();
        private List<String> images = new ArrayList();
        @SerializedName("top_id")
        private String topId;
        @SerializedName("reply_content")
        private String replyContent;
        /**
         * Starts as an empty Quote, so getQuote is non-null when the JSON has no "quote" key.
         */
        private Quote quote = new Quote();


        public final String getComment() {
            return this.comment;
        }

        public final Quote getQuote() {
            return this.quote;
        }

        public final String getReplyContent() {
            return this.replyContent;
        }

        public final String getTopId() {
            return this.topId;
        }

        public final String getCommentId() {
            return this.commentId;
        }

        public final String getContent() {
            return this.content;
        }

        public final String getId() {
            return this.id;
        }

        public final Parent getParent() {
            return this.parent;
        }
    }


    public static final class Activity {
        @SerializedName("_id")
        private String id;
        @SerializedName("image_url")
        private String imageUrl;
        private String title;
        private String url;
        @SerializedName("url_comment")
        private String urlComment;

        public final String getImageUrl() {
            return this.imageUrl;
        }

        public final String getTitle() {
            return this.title;
        }

        public final String getUrl() {
            return this.url;
        }

        public final String getUrlComment() {
            return this.urlComment;
        }
    }


    /**
     * The part of the replied-to content that a reply message quotes: its text and image.
     */
    public static final class Quote {
        private String text;
        private String image;

        public final String getImage() {
            return this.image;
        }

        public final String getText() {
            return this.text;
        }
    }


    /**
     * The game a game-comment message is about, read from the message's game.
     */
    public static final class Rating {
        private final SimpleGame game;

        Rating(SimpleGame game) {
            this.game = game;
        }

        public final String getGameIcon() {
            // Both getters return null instead of throwing when the message's game is null, as
            // happens when the JSON gives "game" as null.
            return game == null ? null : game.getIcon();
        }

        public final String getGameId() {
            return game == null ? null : game.getId();
        }
    }


    /**
     * A reply message's two ends, read from its reply: source, the content replied to (its
     * parent, with its type, "reply" when it is itself a reply), and target, the reply written.
     */
    public static final class ReplyTarget {
        private final Reply reply;

        ReplyTarget(Reply reply) {
            // Substitutes an empty Reply for null, so Source and Target never see a null reply:
            // with an empty one, getSourceId and getTargetId give null while getSourceContent and
            // getSourceName give "" from the fresh Parent's defaults.
            this.reply = reply == null ? new Reply() : reply;
        }

        /**
         * Source and Target are rebuilt on every call over the same reply and hold no state of
         * their own.
         */
        public final Source getSource() {
            return new Source(reply);
        }

        public final Target getTarget() {
            return new Target(reply);
        }
    }


    /**
     * The replied-to content: sourceId is the comment the reply sits under, sourceName the
     * replied-to item's own id.
     */
    public static final class Source {
        private final Reply reply;

        Source(Reply reply) {
            this.reply = reply;
        }

        public final List<String> getImages() {
            // Returns the parent's own list, not a copy, so adding to it changes the Parent held
            // by the reply.
            return reply.getParent().images;
        }

        public final String getSourceContent() {
            return reply.getParent().getContent();
        }

        public final String getSourceId() {
            return reply.getCommentId();
        }

        public final String getSourceName() {
            return reply.getParent().getId();
        }

        public final String getSourceType() {
            // Reads Parent's private type field directly because Parent has no getter for it; it
            // defaults to "".
            return reply.getParent().type;
        }
    }


    /**
     * The reply written: its id and its text.
     */
    public static final class Target {
        private final Reply reply;

        Target(Reply reply) {
            this.reply = reply;
        }

        public final String getTargetId() {
            // Comes from the reply's own "_id", whereas Source.getSourceId uses its "comment_id".
            return reply.getId();
        }

        public final String getTargetPath() {
            // Returns the reply's content text, the same value as Reply.getContent.
            return reply.getContent();
        }
    }


    /**
     * All three fields start as "", so a message without a "game_list" object still yields empty
     * strings rather than null.
     */
    public static final class GameList {
        @SerializedName("_id")
        private String id = "";
        private String cover = "";
        private String title = "";

        public final String getCover() {
            return this.cover;
        }

        public final String getId() {
            return this.id;
        }

        public final String getTitle() {
            return this.title;
        }
    }

}
