/*
 * Holds a launch flag and tips text, readable only through getters.
 */
package com.gartetro.keep.data.model.home;

public class HomePhysicalGuideEntity {

	private boolean launch;
	private String tips;

	public boolean isLaunch() {
		return launch;
	}

	public String getTips() {
		return tips;
	}
}
