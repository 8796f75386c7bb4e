/*
 * Represents acceleration status as an abstract value holding an int code, with six final
 * data-style subclasses that pass their code to the base and keep a copy in their own field, which
 * their equals, hashCode, toString, copy and component accessors read. Success also carries a
 * nullable acctGameInfo of any type. isActive, isComplete and isStopping classify by the numeric
 * code alone, so which subclass holds a code does not change their answers.
 */
package callback;

import androidx.annotation.NonNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nOnAccelerateListener.kt\nKotlin\n*S Kotlin\n*F\n+ 1 OnAccelerateListener.kt\ncom/gh/gamecenter/core/callback/AccelerateState\n+ 2 _Arrays.kt\nkotlin/collections/ArraysKt___ArraysKt\n*L\n1#1,43:1\n12474#2,2:44\n*S KotlinDebug\n*F\n+ 1 OnAccelerateListener.kt\ncom/gh/gamecenter/core/callback/AccelerateState\n*L\n18#1:44,2\n*E\n")
public abstract class AccelerateState {
    /**
     * Set once by the constructor; every subclass passes the same value it keeps in its own field,
     * so getCode and that subclass's component accessor agree.
     */
    public final int code;
    /**
     * Status values tested by the predicates: isActive accepts 200, 201 and 102, isComplete only
     * 220, and isStopping 290 or 220 through STOPPING_CODES; no constructor ties a subclass to one
     * of these values.
     */
    public static final int STATE_FAILURE = 290;
    public static final int STATE_NORMAL = 200;
    public static final int STATE_OK = 102;
    public static final int STATE_STARTING = 201;
    public static final int STATE_STOPPING = 220;
    @NonNull
    public static final Companion Companion = new Companion(null);
    /**
     * Boxed array scanned in order by isStopping; its entries, not the subclasses, decide which
     * codes count as stopping.
     */
    @NonNull
    public static final Integer[] STOPPING_CODES = {STATE_FAILURE, STATE_STOPPING};

    /**
     * Has no fields or methods; the marker constructor ignores its argument and exists so the
     * static Companion can be built with it.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * The code is stored twice, in the base field and in code2, and equality, hashing and toString
     * read only code2. The constructor accepts any int, so new ErrStopping(102).isActive() is
     * true.
     */
    public static final class ErrStopping extends AccelerateState {
        public final int code2;

        public ErrStopping(int code) {
            super(code, null);
            this.code2 = code;
        }

        /**
         * Fills defaults for copy: when bit 1 of mask is set the passed code is replaced by this
         * instance's code, and marker is ignored. For example mask 1 with code 5 yields a copy
         * with the existing code.
         */
        public static ErrStopping copy$default(ErrStopping errStopping, int code, int mask, Object marker) {
            if ((mask & 1) != 0) {
                code = errStopping.code2;
            }
            return errStopping.copy(code);
        }

        public final int component1() {
            return this.code2;
        }

        @NonNull
        public final ErrStopping copy(int code) {
            return new ErrStopping(code);
        }

        @Override
        public boolean equals(@Nullable Object other) {
            // Identity short-circuits to true; otherwise the other object must be the same
            // subclass with an equal code, so an ErrStopping and a Failure both holding 290 are
            // unequal.
            if (this != other) {
                if (other instanceof ErrStopping) {
                    if (this.code2 == ((ErrStopping) other).code2) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // The code itself is the hash, which matches equals comparing only that code.
            return this.code2;
        }

        @Override
        @NonNull
        public String toString() {
            return "ErrStopping(_code=" + this.code2 + ")";
        }
    }

    /**
     * Same structure as ErrStopping with the code kept in code3; equals also requires a Failure.
     */
    public static final class Failure extends AccelerateState {
        public final int code3;

        public Failure(int code) {
            super(code, null);
            this.code3 = code;
        }

        public static Failure copy$default(Failure failure, int code, int mask, Object marker) {
            if ((mask & 1) != 0) {
                code = failure.code3;
            }
            return failure.copy(code);
        }

        public final int component1() {
            return this.code3;
        }

        @NonNull
        public final Failure copy(int code) {
            return new Failure(code);
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this != other) {
                if (other instanceof Failure) {
                    if (this.code3 == ((Failure) other).code3) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.code3;
        }

        @Override
        @NonNull
        public String toString() {
            return "Failure(_code=" + this.code3 + ")";
        }
    }

    /**
     * Same structure as ErrStopping with the code kept in code4; equals also requires a Normal.
     */
    public static final class Normal extends AccelerateState {
        public final int code4;

        public Normal(int code) {
            super(code, null);
            this.code4 = code;
        }

        public static Normal copy$default(Normal normal, int code, int mask, Object marker) {
            if ((mask & 1) != 0) {
                code = normal.code4;
            }
            return normal.copy(code);
        }

        public final int component1() {
            return this.code4;
        }

        @NonNull
        public final Normal copy(int code) {
            return new Normal(code);
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this != other) {
                if (other instanceof Normal) {
                    if (this.code4 == ((Normal) other).code4) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.code4;
        }

        @Override
        @NonNull
        public String toString() {
            return "Normal(_code=" + this.code4 + ")";
        }
    }

    /**
     * Same structure as ErrStopping with the code kept in code5; equals also requires an
     * OkStopping.
     */
    public static final class OkStopping extends AccelerateState {
        public final int code5;

        public OkStopping(int code) {
            super(code, null);
            this.code5 = code;
        }

        public static OkStopping copy$default(OkStopping okStopping, int code, int mask, Object marker) {
            if ((mask & 1) != 0) {
                code = okStopping.code5;
            }
            return okStopping.copy(code);
        }

        public final int component1() {
            return this.code5;
        }

        @NonNull
        public final OkStopping copy(int code) {
            return new OkStopping(code);
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this != other) {
                if (other instanceof OkStopping) {
                    if (this.code5 == ((OkStopping) other).code5) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.code5;
        }

        @Override
        @NonNull
        public String toString() {
            return "OkStopping(_code=" + this.code5 + ")";
        }
    }

    /**
     * Same structure as ErrStopping with the code kept in code6; equals also requires a Starting.
     */
    public static final class Starting extends AccelerateState {
        public final int code6;

        public Starting(int code) {
            super(code, null);
            this.code6 = code;
        }

        public static Starting copy$default(Starting starting, int code, int mask, Object marker) {
            if ((mask & 1) != 0) {
                code = starting.code6;
            }
            return starting.copy(code);
        }

        public final int component1() {
            return this.code6;
        }

        @NonNull
        public final Starting copy(int code) {
            return new Starting(code);
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this != other) {
                if (other instanceof Starting) {
                    if (this.code6 == ((Starting) other).code6) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.code6;
        }

        @Override
        @NonNull
        public String toString() {
            return "Starting(_code=" + this.code6 + ")";
        }
    }

    /**
     * Adds a nullable acctGameInfo; equality compares it with Intrinsics.areEqual, which treats
     * two nulls as equal, and then compares the code.
     */
    public static final class Success extends AccelerateState {
        @Nullable
        public final Object acctGameInfo;
        public final int code7;

        public Success(@Nullable Object acctGameInfo, int code) {
            super(code, null);
            this.acctGameInfo = acctGameInfo;
            this.code7 = code;
        }

        /**
         * Two default bits: bit 1 keeps acctGameInfo and bit 2 keeps the code. For example mask 3
         * keeps both fields, so the copy equals the original.
         */
        public static Success copy$default(Success success, Object acctGameInfo, int code, int mask, Object marker) {
            if ((mask & 1) != 0) {
                acctGameInfo = success.acctGameInfo;
            }
            if ((mask & 2) != 0) {
                code = success.code7;
            }
            return success.copy(acctGameInfo, code);
        }

        @Nullable
        public final Object component1() {
            return this.acctGameInfo;
        }

        public final int component2() {
            return this.code7;
        }

        @NonNull
        public final Success copy(@Nullable Object acctGameInfo, int code) {
            return new Success(acctGameInfo, code);
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this != other) {
                if (other instanceof Success) {
                    Success success = (Success) other;
                    if (Intrinsics.areEqual(this.acctGameInfo, success.acctGameInfo)) {
                        if (this.code7 == success.code7) {
                            return true;
                        }
                    }
                }
                return false;
            }
            return true;
        }

        @Nullable
        public final Object getAcctGameInfo() {
            return this.acctGameInfo;
        }

        @Override
        public int hashCode() {
            Object info = this.acctGameInfo;
            // Combines as infoHash * 31 + code, with null info hashing as 0; for example null info
            // and code 102 give 102.
            return ((info == null ? 0 : info.hashCode()) * 31) + this.code7;
        }

        @Override
        @NonNull
        public String toString() {
            return "Success(acctGameInfo=" + this.acctGameInfo + ", _code=" + this.code7 + ")";
        }
    }

    public AccelerateState(int code) {
        this.code = code;
    }

    /**
     * Used by every subclass; the marker is ignored and the code goes to the one-argument
     * constructor.
     */
    public AccelerateState(int code, DefaultConstructorMarker defaultConstructorMarker) {
        this(code);
    }

    public final int getCode() {
        return this.code;
    }

    /**
     * Tests the raw code, not the subclass: true only for 200, 201 or 102, the values of
     * STATE_NORMAL, STATE_STARTING and STATE_OK, written here as literals.
     */
    public final boolean isActive() {
        int current = this.code;
        return current == 200 || current == 201 || current == 102;
    }

    /**
     * True only for 220, which isStopping also accepts; 290 counts as stopping but not complete.
     */
    public final boolean isComplete() {
        return this.code == 220;
    }

    /**
     * Linear search of STOPPING_CODES: found is reset to true each pass and cleared on a mismatch,
     * a match breaks out with true, and running past the end gives false. For code 220, index 0
     * holds 290 and misses, index 1 holds 220 and returns true; for 102 both miss and the result
     * is false.
     */
    public final boolean isStopping() {
        Integer[] codes = STOPPING_CODES;
        int length = codes.length;
        int index = 0;
        boolean found;
        while (true) {
            found = true;
            if (index < length) {
                int value = codes[index].intValue();
                int current = this.code;
                if (value != current) {
                    found = false;
                }
                if (found) {
                    found = true;
                    break;
                }
                index++;
            } else {
                found = false;
                break;
            }
        }
        return found;
    }
}
