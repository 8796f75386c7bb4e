/*
 * Represents a progression over 64-bit values compared as unsigned. It holds a start in a, a bound
 * in b computed by pb0.t_2.c from start, end and step, and a step in c. Emptiness, equality and
 * hashing work on these three fields, iteration hands them to a0_2, and toString prints the step
 * as a positive number. The constructor rejects the two step values that would break this, and the
 * companion's a() builds instances through that constructor.
 */
package ic0;

import kotlin.ULong;
import kotlin.SinceKotlin;
import kotlin.WasExperimental;

import java.util.Iterator;

@SinceKotlin(version = "1.5")
@WasExperimental(markerClass = kotlin.ExperimentalUnsignedTypes.class)
public class z_2 implements Iterable<ULong>, ac0.a_2 {
    @org.jetbrains.annotations.NotNull
    public static final a_2 d = new a_2(null);
    public final long a;
    public final long b;
    public final long c;

    public static final class a_2 {
        public a_2() {
        }

        public a_2(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        @org.jetbrains.annotations.NotNull
        public final z_2 a(long start, long end, long step) {
            return new z_2(start, end, step, null);
        }
    }

    public z_2(long start, long end, long step) {
        // A zero step could never move from start toward end.
        if (step == 0) {
            throw new IllegalArgumentException("Step must be non-zero.");
        } else if (step == Long.MIN_VALUE) {
            throw new IllegalArgumentException("Step must be greater than Long.MIN_VALUE to avoid overflow on negation.");
        } else {
            this.a = start;
            // The stored bound is computed by pb0.t_2.c, so b may differ from the end that was
            // passed in.
            this.b = pb0.t_2.c(start, end, step);
            this.c = step;
        }
    }

    public z_2(long start, long end, long step, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this(start, end, step);
    }

    @Override
    public boolean equals(@org.jetbrains.annotations.Nullable Object obj) {
        // Empty progressions are all equal; otherwise a, b and c must each match.
        return (obj instanceof z_2) && ((isEmpty() && ((z_2) obj).isEmpty()) || (this.a == ((z_2) obj).a && this.b == ((z_2) obj).b && this.c == ((z_2) obj).c));
    }

    public final long f() {
        return this.a;
    }

    public final long h() {
        return this.b;
    }

    @Override
    public int hashCode() {
        if (isEmpty()) {
            return -1;
        }
        // Empty progressions hash to -1 to match equals; otherwise each of a, b and c is mixed
        // with its own value shifted right 32 bits and combined with multiplier 31.
        return ((((int) ULong.k(this.a ^ ULong.k(this.a >>> 32)) * 31) + ((int) ULong.k(this.b ^ ULong.k(this.b >>> 32)))) * 31) + ((int) (this.c ^ (this.c >>> 32)));
    }

    public final long i() {
        return this.c;
    }

    public boolean isEmpty() {
        // With a positive step it is empty when a is above b unsigned: a = 5, b = 3, c = 1 is
        // empty, while the same bounds with c = -1 are not.
        if (this.c > 0) {
            if (Long.compareUnsigned(this.a, this.b) > 0) {
                return true;
            }
            return false;
        } else if (Long.compareUnsigned(this.a, this.b) < 0) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    @org.jetbrains.annotations.NotNull
    public final Iterator<ULong> iterator() {
        // A new a0_2 is built on every call, so separate iterations do not share position.
        return new a0_2(this.a, this.b, this.c, null);
    }

    @Override
    @org.jetbrains.annotations.NotNull
    public String toString() {
        StringBuilder sb;
        long step;
        if (this.c > 0) {
            sb = new StringBuilder();
            sb.append(ULong.i0(this.a));
            sb.append("..");
            sb.append(ULong.i0(this.b));
            sb.append(" step ");
            step = this.c;
        } else {
            sb = new StringBuilder();
            sb.append(ULong.i0(this.a));
            sb.append(" downTo ");
            sb.append(ULong.i0(this.b));
            sb.append(" step ");
            // The step is printed as its magnitude after "downTo": a step of -2 prints as "step
            // 2". This is safe only because the constructor refuses Long.MIN_VALUE.
            step = -this.c;
        }
        sb.append(step);
        return sb.toString();
    }
}
