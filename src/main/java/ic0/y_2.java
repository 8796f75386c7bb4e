/*
 * Represents a closed range of 32-bit values compared as unsigned, built on w_2 with step 1.
 * Membership, emptiness, equality and hashing all rely on Integer.compareUnsigned or on the bounds
 * read through f() and h(). The c, d and getStart methods wrap the ints from p, n and q using
 * UInt.b. e is the companion, whose a() returns the shared instance f.
 */
package ic0;

import kotlin.SinceKotlin;
import kotlin.WasExperimental;
import kotlin.UInt;

@SinceKotlin(version = "1.5")
@WasExperimental(markerClass = kotlin.ExperimentalUnsignedTypes.class)
public final class y_2 extends w_2 implements h_2, s_2 {
    @org.jetbrains.annotations.NotNull
    public static final y_2.a_2 e = new y_2.a_2(null);
    @org.jetbrains.annotations.NotNull
    public static final y_2 f = new y_2(-1, 0, null);

    public static final y_2 j() {
        return y_2.f;
    }

    @Override
    public Comparable c() {
        return UInt.b(this.p());
    }

    @Override
    public boolean contains(final Comparable comparable) {
        // Any argument that is not an UInt fails the cast with ClassCastException.
        return this.l(((UInt) comparable).p0());
    }

    @Override
    public Comparable d() {
        return UInt.b(this.n());
    }

    @Override
    public boolean equals(@org.jetbrains.annotations.Nullable final Object o) {
        // Any two empty ranges are equal whatever their bounds; otherwise both f() and h() must
        // match.
        return o instanceof y_2 && (this.isEmpty() && ((y_2) o).isEmpty() || this.f() == ((y_2) o).f() && this.h() == ((y_2) o).h());
    }

    @Override
    public Comparable getStart() {
        return UInt.b(this.q());
    }

    @Override
    public int hashCode() {
        // Every empty range hashes to -1, which keeps the hash consistent with equals, since all
        // empty ranges are equal.
        return this.isEmpty() ? -1 : this.f() * 31 + this.h();
    }

    @Override
    public boolean isEmpty() {
        // Unsigned comparison matters: with f() = 0 and h() = -1, signed ints would call the range
        // empty, but -1 read unsigned is 4294967295, so the range covers every value.
        return Integer.compareUnsigned(this.f(), this.h()) > 0;
    }

    public boolean l(final int value) {
        // Inclusive at both ends, as unsigned: with f() = 3 and h() = 5, the values 3, 4 and 5
        // pass, and -1 (4294967295 unsigned) fails.
        return Integer.compareUnsigned(this.f(), value) <= 0 && Integer.compareUnsigned(value, this.h()) <= 0;
    }

    public int n() {
        // h() = -1 is the largest unsigned value, 4294967295, and adding 1 would wrap to 0, so
        // there is no exclusive bound to return.
        if (this.h() == -1) {
            final String string = "Cannot return the exclusive upper bound of a range that includes MAX_VALUE.";
            throw new IllegalStateException(string.toString());
        }
        return UInt.k(this.h() + 1);
    }

    public int p() {
        return this.h();
    }

    public int q() {
        return this.f();
    }

    @Override
    @org.jetbrains.annotations.NotNull
    public String toString() {
        return UInt.i0(this.f()) + ".." + UInt.i0(this.h());
    }

    public y_2(final int first, final int last) {
        // Step 1 is fixed in the call to the superclass constructor.
        super(first, last, 1, null);
    }

    public y_2(final int first, final int last, final kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this(first, last);
    }

    @kotlin.Deprecated(message = "Can throw an exception when it's impossible to represent the value with UInt type, for example, when the range includes MAX_VALUE. It's recommended to use 'endInclusive' property that doesn't throw.")
    @SinceKotlin(version = "1.9")
    @WasExperimental(markerClass = kotlin.ExperimentalStdlibApi.class)
    public static void o() {
    }

    public static final class a_2 {
        @org.jetbrains.annotations.NotNull
        public final y_2 a() {
            return y_2.j();
        }

        public a_2() {
        }

        public a_2(final kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }
}
