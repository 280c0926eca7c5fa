package com.genexus.uifactory.wfc;

import com.genexus.uifactory.ISubfileImage;

/**
 * Image cell of a subfile. The interface has no members: WFCSubfile draws every cell through its
 * column's control.
 */
public class WFCSubfileImage implements ISubfileImage
{
}
