package com.gh.gamecenter.gamedetail.rating;

import b50.r1_2;

import com.gh.gamecenter.common.entity.ErrorEntity;

import un.a_2;

/**
 * Empty subclass that only supplies the ErrorEntity type for parsing error bodies.
 */
@r1_2("SMAP\nExtensions.kt\nKotlin\n*S Kotlin\n*F\n+ 1 Extensions.kt\ncom/gh/gamecenter/common/utils/ExtensionsKt$toObject$1\n*L\n1#1,1861:1\n*E\n")
public final class ErrorEntityType extends a_2<ErrorEntity> {
}
