/*
 * Update information built through the BaseEntity constructors. The setters keep updateLink and
 * updateUrl equal in both directions, while versionText is copied into versionDes but not back, so
 * either key name in the source data yields the same link.
 */
package com.fentafen.base;

import java.util.Map;

public class UpdateEntity extends BaseEntity {

	private static final long serialVersionUID = 3979567595721280652L;

	private String versionDes;

	private String updateLink;

	private String version;

	private boolean forceUpdate;

	private String updateUrl;

	private String versionText;

	public UpdateEntity() {
	}

	public UpdateEntity(Map<String, Object> jsonMap) {
		super(jsonMap);
	}

	public UpdateEntity(String json) {
		super(json);
	}

	public String getVersionDes() {
		return versionDes;
	}

	public void setVersionDes(String versionDes) {
		this.versionDes = versionDes;
	}

	public String getUpdateLink() {
		return updateLink;
	}

	public void setUpdateLink(String updateLink) {
		this.updateLink = updateLink;
		this.updateUrl = updateLink;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public boolean isForceUpdate() {
		return forceUpdate;
	}

	public void setForceUpdate(boolean forceUpdate) {
		this.forceUpdate = forceUpdate;
	}

	public String getUpdateUrl() {
		return updateUrl;
	}

	public void setUpdateUrl(String updateUrl) {
		this.updateUrl = updateUrl;
		this.updateLink = updateUrl;
	}

	public String getVersionText() {
		return versionText;
	}

	public void setVersionText(String versionText) {
		this.versionText = versionText;
		// One-way copy: setVersionDes leaves versionText unchanged, so whichever of the two
		// setters runs last decides versionDes.
		this.versionDes = versionText;
	}

}
