package com.gh.gamecenter.entity;

/**
 * One slide of the old game page's slide banner, the answer type of ApiService.getSlide(). Its
 * callers keep the list only as a whole, so it holds no fields yet.
 */
public final class SlideEntity {
}
