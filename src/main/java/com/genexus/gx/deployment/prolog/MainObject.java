/*
 * Holds one main object's name, description, location and icon as read from the ARI file, with no
 * setters.
 */
package com.genexus.gx.deployment.prolog;

public class MainObject {
	private String name, description, location, mainIcon;

	public MainObject(String name, String description, String mainIcon,	String location) {
		this.name = name;
		this.description = description;
		this.mainIcon = mainIcon;
		this.location = location;
	}

	/**
	 * Returns the same field as getName.
	 */
	public String getClassName() {
		return name;
	}

	public String getName() {
		return name;
	}

	public String getDescription() {
		return description;
	}

	public String getLocation() {
		return location;
	}
	public String getMainIcon() {
		return mainIcon;
	}
}
