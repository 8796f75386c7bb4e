package com.gh.gamecenter.entity;

/**
 * One installed-package record of ApiService.getPackageUsed(since, skip). Nothing reads its
 * fields yet, so it holds none.
 */
public final class PackageEntity {
}
