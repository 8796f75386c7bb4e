/*
 * An empty type that declares no fields or methods of its own.
 */
package com.gh.gamecenter.entity;

public class NoticeEntity {
}
