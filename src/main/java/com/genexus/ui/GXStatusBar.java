/*
 * Builds a status bar as a fixed-size GXPanel that holds up to five labels side by side, each
 * taking a fraction of the bar's width. addStatusPanel creates and positions the labels from left
 * to right, tracking the next free x in nextPanelLeft. setStatusPanelText later sets a label's
 * caption by its index. Colors are stored and passed on to the panel, while the font is only
 * stored.
 */
package com.genexus.ui;

import com.genexus.platform.NativeFunctions;
import com.genexus.uifactory.IFont;
import com.genexus.uifactory.ILabel;
import com.genexus.uifactory.UIFactory;

public class GXStatusBar
{
	public static final int STATUSBAR_HEIGHT = 22;

	private GXPanel statusBar;
	/**
	 * Fixed capacity of five labels; panelCount counts those filled, always from index 0 upward.
	 */
	private ILabel[] panels = new ILabel[5];
	private int background;
	private int foreground;
	private IFont font;
	private int panelCount;
	private int nextPanelLeft;
	private int width;
	private int height;
	private int left;
	private int top;
  
	public GXStatusBar(int left, int top, int width, int height)
	{
		this.statusBar = new GXPanel(UIFactory.getPanel(), width, height);
		this.width = width;
		this.height = height;
		this.top = top;
		this.left = left;
		// The panel's own bounds start at 0,0; left and top are only kept in fields.
		this.statusBar.getIPanel().setBounds(0, 0, width, height);
		
	}

	public GXPanel getGXPanel()
	{   
		return statusBar;
	}

	public Object getUIPeer()
	{
		return statusBar.getIPanel().getUIPeer();
	}
	
	public void setIBackground(int background)
	{
		this.background = background;
		statusBar.getIPanel().setIBackground(background);
	}
	
	public int getIBackground()
	{
		return background;
	}

	public void setIForeground(int foreground)
	{
		this.foreground = foreground;
		statusBar.getIPanel().setIForeground(foreground);
	}
	
	public int getIForeground()
	{
		return foreground;
	}
  
	public void setIFont(IFont font)
	{
		this.font = font;
	}
	
	public IFont getIFont()
	{
		return font;
	}
  
	public void setVisible(boolean visible)
	{
		statusBar.setVisible(visible);
	}

	public boolean getVisible()
	{
		return statusBar.isVisible();
	}
  
	public void addStatusPanel(double percentage)
	{
		// A sixth call throws IllegalArgumentException, because the array is never grown.
		if (this.panelCount == panels.length)
		{
			throw new java.lang.IllegalArgumentException("Can't add more than 5 panels");
		}
		else
		{
			// Panels are placed side by side from the left at top 0; percentage sets each width.
			int left = this.nextPanelLeft;
			int top = 0;
			// Each label gives up 2 pixels of width and height as a gap. With a 400-wide bar, 0.25
			// gives width 98 and moves nextPanelLeft from 0 to 100; a following 0.5 gives left
			// 100, width 198 and next 300. Percentages that sum above 1 place labels past the
			// bar's edge.
			int width = (int)(percentage * this.width) - 2;
			int height = this.height - 2;
			this.nextPanelLeft = left + width + 2;
			
			// Labels get a fixed Arial 10 font and fixed light gray and black colors, not the
			// values set through setIFont, setIBackground or setIForeground.
			this.panels[this.panelCount++] = UIFactory.getLabel(statusBar, "", 
					0, 
					UIFactory.getColorConstants().getLightGray(), 
					UIFactory.getColorConstants().getBlack(), 
					UIFactory.getFont("Arial", 0, 10), false, 3,
					left, top, width, height);

			
			
			this.panels[this.panelCount - 1].setBackstyle(0);//transparent

	      	statusBar.setShape(this.panels[this.panelCount - 1], left, top, width, height);

			statusBar.setComponentLeft(this.panels[this.panelCount - 1], left);
			statusBar.setComponentTop(this.panels[this.panelCount - 1], top);
			statusBar.setComponentWidth(this.panels[this.panelCount - 1], width);
			statusBar.setComponentHeight(this.panels[this.panelCount - 1], height);

	
		}
	}
  
	public void setStatusPanelText(int panel, String text)
	{
		// panel is a zero-based index; an index of five or more throws
		// ArrayIndexOutOfBoundsException, and an index below five that has not been added yet
		// throws NullPointerException. doEvents runs after every caption change.
		this.panels[panel].setCaption(text);
		NativeFunctions.getInstance().doEvents();
	}
}
