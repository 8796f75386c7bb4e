/*
 * Stores a notice message in tb_message_notice, usually built from a MessageNoticeEntity by the
 * static factory. The factory copies the id, read flag, text and time directly. It flattens the
 * entity's optional link object into the linkId, linkType, key, url, qq and document columns. The
 * factory never fills suggestion, so it stays null unless setSuggestion is called or a stored
 * value is loaded.
 */
package com.gh.gamecenter.db.info;

import com.gh.gamecenter.entity.MessageNoticeEntity;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "tb_message_notice")
public class MessageNoticeInfo implements Serializable {
	@DatabaseField(columnName = "id", id = true)
	private String id;
	@DatabaseField(columnName = "isRead")
	private boolean isRead;
	@DatabaseField(columnName = "message")
	private String message;
	@DatabaseField(columnName = "time")
	private long time;
	@DatabaseField(columnName = "linkId")
	private String linkId;
	@DatabaseField(columnName = "linkType")
	private String linkType;
	@DatabaseField(columnName = "key")
	private String key;
	@DatabaseField(columnName = "url")
	private String url;
	@DatabaseField(columnName = "qq")
	private String qq;
	@DatabaseField(columnName = "suggestion")
	private String suggestion;
	@DatabaseField(columnName = "document")
	private String document;

	/**
	 * If getLink() returns null, all six link fields stay null. For example, an entity that
	 * carries only a message yields null linkId and linkType, so readers must check these for null
	 * before using them.
	 */
	public static MessageNoticeInfo createMessageNoticeInfo(
			MessageNoticeEntity messageNoticeEntity) {
		MessageNoticeInfo messageNoticeInfo = new MessageNoticeInfo();
		// The entity's id becomes the primary key, so building twice from the same entity maps
		// both results to the same row.
		messageNoticeInfo.setId(messageNoticeEntity.getId());
		messageNoticeInfo.setRead(messageNoticeEntity.isRead());
		messageNoticeInfo.setMessage(messageNoticeEntity.getMessage());
		messageNoticeInfo.setTime(messageNoticeEntity.getTime());
		// A single null check guards all six getLink() calls that follow.
		if (messageNoticeEntity.getLink() != null) {
			messageNoticeInfo.setLinkId(messageNoticeEntity.getLink().getId());
			messageNoticeInfo.setLinkType(messageNoticeEntity.getLink()
					.getType());
			messageNoticeInfo.setKey(messageNoticeEntity.getLink().getKey());
			messageNoticeInfo.setUrl(messageNoticeEntity.getLink().getUrl());
			messageNoticeInfo.setQq(messageNoticeEntity.getLink().getQq());
			messageNoticeInfo.setDocument(messageNoticeEntity.getLink()
					.getDocument());
		}
		return messageNoticeInfo;
	}

	/**
	 * ORMLite uses this no-argument constructor when it loads rows.
	 */
	public MessageNoticeInfo() {
	}

	public String getDocument() {
		return document;
	}

	public String getId() {
		return id;
	}

	public String getKey() {
		return key;
	}

	public String getLinkId() {
		return linkId;
	}

	public String getLinkType() {
		return linkType;
	}

	public String getMessage() {
		return message;
	}

	public String getQq() {
		return qq;
	}

	public String getSuggestion() {
		return suggestion;
	}

	public long getTime() {
		return time;
	}

	public String getUrl() {
		return url;
	}

	/**
	 * ORMLite accesses the isRead field directly by default, so the isRead/setRead accessor names
	 * don't affect the column.
	 */
	public boolean isRead() {
		return isRead;
	}

	public void setDocument(String document) {
		this.document = document;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public void setLinkId(String linkId) {
		this.linkId = linkId;
	}

	public void setLinkType(String linkType) {
		this.linkType = linkType;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setQq(String qq) {
		this.qq = qq;
	}

	public void setRead(boolean isRead) {
		this.isRead = isRead;
	}

	public void setSuggestion(String suggestion) {
		this.suggestion = suggestion;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
