package com.genexus.uifactory.awt;

import com.genexus.uifactory.ISubfileImage;

/**
 * Image cell of a subfile. The interface has no members: the subfile paints image cells itself.
 */
public class AWTSubfileImage implements ISubfileImage
{
}
