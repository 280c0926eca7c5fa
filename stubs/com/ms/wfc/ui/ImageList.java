// Stand-in for the Microsoft VM class com.ms.wfc.ui.ImageList (added for the missing WFC classes: tool bar images): a list of images by index.
package com.ms.wfc.ui;

import com.ms.wfc.core.Component;

import java.util.ArrayList;

public class ImageList extends Component
{
	private final ArrayList images = new ArrayList();

	public void addImage(Image image)
	{
		images.add(image);
	}

	public Image getImage(int index)
	{
		return (Image) images.get(index);
	}

	public int getImageCount()
	{
		return images.size();
	}
}
