/*
 * Adapts the platform font to the IFont interface. The font is built either from a name, style
 * bits and size, or by copying another font's settings, and its style is reported back as 0 or 1
 * flags read from the font.
 */
package com.genexus.uifactory.wfc;

import com.genexus.uifactory.IFont;
import com.ms.wfc.ui.Font;

public class WFCFont extends Font implements com.genexus.uifactory.IFont
{
	// style bits: 1 bold, 2 italic, 4 underline, 8 strikeout
	public WFCFont(String name, int style, int size)
	{
		// Sizes below 10 gain half a point, so 9 becomes 9.5 while 10 stays 10. Bold maps to
		// weight 700, otherwise 400.
		super(name, (size < 10) ? (float)((float)size+0.5): (float)(size), 8,(style & IFont.BOLD)>0?700:400	, (style & IFont.ITALIC)>0, (style & IFont.UNDERLINE)>0, (style & IFont.STRIKETHRU)>0);
	}
	
	public WFCFont( Font src)
	{
		super(src.getName(), src.getSize(), src.getUnits(), src.getWeight(), src.getItalic(), src.getUnderline(), src.getStrikeout());
	}	
	
	public Object getUIPeer()
	{
		return this;
	}
	
	public void setGXItalic(int italic){;}
	public byte getGXItalic(){return (byte)(getItalic() ?1:0);}
	
	public void setGXBold(int ibold){;}
	/**
	 * Any weight other than 400 is reported as bold.
	 */
	public byte getGXBold(){return (byte)(this.getWeight()==400 ?0:1);}	
	
	public void setGXStrikethru(int strikethru){;}
	public byte getGXStrikethru(){return (byte)(getStrikeout() ?1:0);}
	public void setGXStrikethru(byte strikethru){;}
	
	public void setGXUnderline(int iunderline){;}
	public byte getGXUnderline(){return (byte)(getUnderline() ?1:0);}
	public void setGXUnderline(byte iunderline){;}

	public void setGXSize(int isize){;}
	public int getGXSize(){return (int)getSize();}
	
	public void setGXName(String name){;}
}
