package com.genexus.uifactory.wfc;

/**
 * The fields of the shell's BROWSEINFO structure that the folder dialog sets: the title (a
 * string's address), the BIF_ flags and the callback's address.
 */
class BrowseInfo
{
	int lpszTitle;
	int ulFlags;
	int lpfnCallback;
}
