package com.genexus.ui;

/**
 * Subfile logic of a generated workpanel: new rows, conditions, colors and refresh.
 */
public interface GXSubfileFlow
{
	public boolean isLoadAtStartup();
	/**
	 * Reloads the subfile when its conditions have changed.
	 */
	public void autoRefresh(GXSubfile subfile, boolean force);
	public void resetSubfileConditions();
	public GXSubfileElement getNewSubfileElement();
	public void refreshScreen();
	public boolean getSearch(GXSubfileElement row);
	public void setConditionalColor(GUIObject cell, GXSubfileElement row);
	public boolean getNoaccept(int column, GXSubfileElement row, boolean fullAccess);
	public void refresh();
}
