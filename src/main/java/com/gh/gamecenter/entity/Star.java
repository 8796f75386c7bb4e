/*
 * Holds a rating summary: an average, hit and total counts, and one count for each star level from
 * one to five. Only the average can be changed after construction, because the eight counts are
 * final.
 */
package com.gh.gamecenter.entity;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Star {
	private float average;
	private final int five;
	private final int four;
	private final int hits;
	private final int one;
	private final int three;
	private final int total;
	private final int two;

	public final float getAverage() {
		return this.average;
	}

	public final int getFive() {
		return this.five;
	}

	public final int getFour() {
		return this.four;
	}

	public final int getHits() {
		return this.hits;
	}

	public final int getOne() {
		return this.one;
	}

	public final int getThree() {
		return this.three;
	}

	public final int getTotal() {
		return this.total;
	}

	public final int getTwo() {
		return this.two;
	}

	public final void setAverage(float average) {
		this.average = average;
	}

	public Star(float average, int hits, int total, int one, int two, int three, int four, int five) {
		this.average = average;
		this.hits = hits;
		this.total = total;
		this.one = one;
		this.two = two;
		this.three = three;
		this.four = four;
		this.five = five;
	}

	/**
	 * Zeroes each argument whose mask bit is set: 1 for average, 2 for hits, 4 for total, and 8,
	 * 16, 32, 64 and 128 for the one-star to five-star counts.
	 */
	public Star(float average, int hits, int total, int one, int two, int three, int four, int five, int mask, DefaultConstructorMarker marker) {
		this((mask & 1) != 0 ? 0.0f : average, (mask & 2) != 0 ? 0 : hits, (mask & 4) == 0 ? total : 0, (mask & 8) != 0 ? 0 : one, (mask & 16) != 0 ? 0 : two, (mask & 32) != 0 ? 0 : three, (mask & 64) != 0 ? 0 : four, (mask & 128) != 0 ? 0 : five);
	}

	public Star() {
		// Mask 255 sets all eight bits, so the no-argument instance has every count at 0 and an
		// average of 0.0.
		this(0.0f, 0, 0, 0, 0, 0, 0, 0, 255, (DefaultConstructorMarker) null);
	}
}
