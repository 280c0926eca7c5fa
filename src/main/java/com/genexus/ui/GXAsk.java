/*
 * Shows a modal dialog that asks for a set of input values and, optionally, a report destination
 * (screen, printer or file), then records whether the user confirmed. The constructor loads
 * captions, measures the form in setDimensions and then runs run(), either inline when the UI is
 * natively modal or on a new thread. run() positions labels, fields and buttons, builds the focus
 * order, paints and shows the frame. OK, Cancel, Enter, Escape and closing the window all end in
 * cleanup, which wakes a waiting constructor, captures the destination on confirmation and
 * disposes the frame. Callers read getConfirmed and getOutput once the dialog has closed.
 */
package com.genexus.ui;

import com.genexus.Application;
import com.genexus.uifactory.IActionEvent;
import com.genexus.uifactory.IActionListener;
import com.genexus.uifactory.IComponent;
import com.genexus.uifactory.IFont;
import com.genexus.uifactory.IFrame;
import com.genexus.uifactory.IGXButton;
import com.genexus.uifactory.IKeyEvent;
import com.genexus.uifactory.IKeyListener;
import com.genexus.uifactory.IPanel;
import com.genexus.uifactory.IWindowEvent;
import com.genexus.uifactory.IWindowListener;
import com.genexus.uifactory.UIFactory;

public class GXAsk implements Runnable, IKeyListener, IWindowListener, IActionListener
{
	/**
	 * Text font is for labels and edit font for fields and the combo; their measured heights and
	 * widths drive every size computed in setDimensions and screen.
	 */
	private static IFont defaultTextFont = UIFactory.getFont("MS Sans Serif", 1, 9);
	private static IFont defaultEditFont = UIFactory.getFont("Courier New", 0, 9);
	private static int defaultTextFontHeight = UIFactory.getFontHeight(defaultTextFont);
	private static int defaultEditFontHeight = UIFactory.getFontHeight(defaultEditFont);
	private static int defaultTextFontWidth = UIFactory.getFontWidth(defaultTextFont);
	private static int defaultEditFontWidth = UIFactory.getFontWidth(defaultEditFont);
	/**
	 * Row height is the taller of the two fonts, so a label and its field fit in the same row.
	 */
	private static int highestFontHeight = (defaultTextFontHeight > defaultEditFontHeight) ? defaultTextFontHeight : defaultEditFontHeight;
	
	
	/**
	 * Margins pad the form on each side, hgap separates the label column from the field column,
	 * and vgap separates rows.
	 */
	private static final int buttonWidth=73; 
	private static final int buttonHeight=23;
	private static final int rightMargin=30;
	private static final int topMargin=40;
	private static final int leftMargin=30;
	private static final int bottomMargin=60;
	private static final int hgap=30;
	private static final int vgap=15;
	
	private String printOutputText;
	private String printOutputPrinter;
	private String printOutputScreen;
	private String printOutputFile;
	
	private IFrame m_Frame;
	private IPanel m_Panel;
	
	protected IGXButton bok;
	private IGXButton bcancel;
	
	protected FocusManager focusManager;
	protected IFocusableControl[] focusList;

	private Thread thread;
	private Thread parentThread;
	/**
	 * Handshake flag between the constructor and cleanup when events run on a new thread: the
	 * constructor sets it and waits while it is true, and cleanup flips it back and notifies.
	 */
	private boolean threadSuspended=false;
	private boolean confirmed;
	private String title;
	/**
	 * Print destination read from the combo on confirmation; stays null when there is no print
	 * dialog or the dialog was cancelled.
	 */
	private String outputValue;
	private boolean printDialog;
	protected GXAskObject[] inputs;
	private GXPanel gxPanel;
 	
	/**
	 * Filled by setDimensions; these exclude the margins, which getFrmWidth and getFrmHeight add
	 * back.
	 */
	private int formHeight;
	private int formWidth;
	private int leftColumnWidth;
	private int rightColumnWidth;

	private GXComboBox comboPrint;
	private GUIObjectString GUIPrint;
	private int printTextLength;
 		 
	public GXAsk(String title, boolean printDialog, GXAskObject[] inputs) 
	{
		printOutputText = Application.getClientMessages().getMessage("reportdest");
		printOutputPrinter = Application.getClientMessages().getMessage("reportdest_printer");
		printOutputScreen = Application.getClientMessages().getMessage("reportdest_screen");
		printOutputFile = Application.getClientMessages().getMessage("reportdest_file");

		m_Frame = UIFactory.getFrame(isModal());
		m_Frame.addKeyListener(this);
		m_Panel = UIFactory.getPanel();
		m_Panel.addKeyListener(this);

		gxPanel = new GXPanel(m_Panel);
		gxPanel.addKeyListener(this);
		
		parentThread = Thread.currentThread();
		this.title = title;
		this.printDialog = printDialog;
		this.inputs = inputs;

		addPrintDialog();
		setDimensions();

		m_Frame.setModal(isModal());
		m_Frame.setTitle(title);
 		m_Frame.add(m_Panel, "Center");
  		m_Frame.addWindowListener(this);

		m_Frame.setIBackground(UIFactory.getColor(15));
		m_Panel.setIBackground(UIFactory.getColor(15));
		m_Frame.setIForeground(UIFactory.getColor(6));
		m_Panel.setIForeground(UIFactory.getColor(6));

		gxPanel.refreshFrame();

		if (UIFactory.isNativeModal())
		{
			//run in the same thread (native modal)
			this.run();
		}
		else
		{
			//run in a separate thread (thread, not native modal)
			thread = new Thread(this);
			thread.start();
		}

		// Only in thread mode with events on a new thread does the caller block here until cleanup
		// clears threadSuspended; otherwise the constructor returns right after starting the
		// dialog.
		if (isModal() && ! UIFactory.isNativeModal() && UIFactory.isEventsNewThread())
		{
				threadSuspended = true;
			    try
				{
					synchronized(this)
					{
					        while (threadSuspended)
							wait();
					}
				}
			    catch (InterruptedException e)
				{
					System.err.println("interrupted");
				}
		}
	}

	//Runnable
	public void run()
	{
		// Order matters: screen creates bok and bcancel, which setFocusManager puts in the focus
		// list, and the deferred focus call in paintFirstTime needs focusManager already built.
		this.reLayout();
		this.screen();
		this.setFocusManager();
		this.paintFirstTime();

		if (isModal())
			m_Frame.showModal();
	}

	private void reLayout() 
	{
		m_Panel.setBounds(0,0, getFrmWidth(), getFrmHeight());
		m_Frame.setSizeAndPosition(0,0,this.getFrmWidth(),this.getFrmHeight(), null);
	}

	private void setFocusManager()
	{
		// One slot per input, one for the print combo when present, and two for OK and Cancel;
		// focus moves in this array's order.
		focusList = new IFocusableControl [inputs.length + (printDialog?1:0) + 2];
		int i;
		for (i=0;i<inputs.length;i++)
		{
			// Each input is attached to the panel and gets this key listener, so Enter and Escape
			// work from any field.
			inputs[i].getGUIObject().setPanel(gxPanel);
			inputs[i].getGUIObject().getIComponent().addKeyListener(this);
			focusList[i] = inputs[i].getGUIObject();
		}

		if (printDialog)
			focusList[i++] = GUIPrint;

		focusList[i++] = bok;
		focusList[i++] = bcancel;

		focusManager = new FocusManager(focusList);
	}
	
	public String getOutput()
	{		
		return this.outputValue;
	}
	public boolean getConfirmed()
	{
		return this.confirmed;
	}
	
	private void addPrintDialog()
	{
		if (!printDialog)
			return;

		// The combo width in screen() is based on the longer of the printer and screen captions.
		printTextLength = (printOutputPrinter.length()>printOutputScreen.length())?printOutputPrinter.length():printOutputScreen.length();
		comboPrint = new GXComboBox();
		comboPrint.addItem("SCR", printOutputScreen);		
		comboPrint.addItem("PRN", printOutputPrinter);		
		comboPrint.addItem("FIL", printOutputFile);		
		comboPrint.getIComponent().setIFont(defaultEditFont);

		GUIPrint = new GUIObjectString(comboPrint);
		GUIPrint.getIComponent().addKeyListener(this);
	}
	/**
	 * Example: with a text font width of 7, an edit font width of 8 and one input with text "Name"
	 * and length 10, textWidth is 28 and editWidth is 88, so the left column stays at the button
	 * width 73 and the right becomes 88; formWidth is 73+30+88 = 191 and the frame is 251 wide.
	 * Columns never shrink below a button's width.
	 */
	private void setDimensions()
	{
		leftColumnWidth = buttonWidth;
		rightColumnWidth = buttonWidth;
		for (int i=0;i<inputs.length;i++)
		{
			formHeight+=vgap+highestFontHeight;
			int textWidth = inputs[i].getText().length()*defaultTextFontWidth;
			int editWidth = defaultEditFontWidth*(inputs[i].getLength()+1);
			if (editWidth>rightColumnWidth)
				rightColumnWidth = editWidth;

			if (textWidth>leftColumnWidth)				
				leftColumnWidth = textWidth;
		}
		if (printDialog)
		{
			// The print row is 4 taller than an input row, and its right column needs at least 50.
			formHeight+=vgap+highestFontHeight+4;
			int printTextWidth = printOutputText.length()*defaultTextFontWidth;
			int minRightWidth = 50;
			if (minRightWidth>rightColumnWidth)
				rightColumnWidth = minRightWidth;

			if (printTextWidth>leftColumnWidth)
				leftColumnWidth = printTextWidth;
		}

		formWidth = leftColumnWidth + hgap + rightColumnWidth;

		gxPanel.setLayout (leftMargin + formWidth + rightMargin, topMargin + formHeight + bottomMargin);
	}

	private void screen() 
	{
		int l2Y;
		IComponent label;
		
		// Rows start at topMargin; each label sits 2 below its row top and each field starts in
		// the right column, one hgap past the left column.
		l2Y = topMargin;
		for (int i=0;i<inputs.length;i++)
		{
			label = UIFactory.getLabel(gxPanel, inputs[i].getText(), 0, false, 0);
			label.setIFont(defaultTextFont);
 			gxPanel.setShape(label, leftMargin, l2Y + 2 , leftMargin+defaultTextFontWidth*inputs[i].getText().length()-1, defaultTextFontHeight+(vgap)-1);
			gxPanel.add(inputs[i].getGUIObject().getIComponent(),leftMargin+leftColumnWidth+hgap,l2Y,defaultEditFontWidth*(inputs[i].getLength()+1),defaultEditFontHeight+5); 
			
			inputs[i].getGUIObject().setIFont(defaultEditFont);

			l2Y+=highestFontHeight+vgap;
		}

		if (printDialog)
		{
			label = UIFactory.getLabel(gxPanel, printOutputText, 0, false, 0);
 			label.setIFont(defaultTextFont);
			gxPanel.setShape(label, leftMargin, l2Y + 2 , leftMargin+defaultTextFontWidth*printOutputText.length()-1, defaultTextFontHeight+(vgap)-1);
			gxPanel.add(GUIPrint.getIComponent(),leftMargin+leftColumnWidth+hgap,l2Y,20+defaultEditFontWidth*(printTextLength+1),defaultEditFontHeight+5);
			
			l2Y+=highestFontHeight+vgap;
		}

		// Buttons go one vgap below the last row, each centred in its column: OK under the labels
		// and Cancel under the fields.
		bok = UIFactory.getGXButton(gxPanel, Application.getClientMessages().getMessage("button_ok"), leftMargin+(leftColumnWidth - buttonWidth)/2,l2Y+vgap, buttonWidth, buttonHeight, UIFactory.getFont("MS Sans Serif", 0, 8));
		bok.addActionListener(this);
 		bok.getIComponent().addKeyListener(this);
		
		bcancel = UIFactory.getGXButton(gxPanel, Application.getClientMessages().getMessage("button_cancel"), leftMargin+leftColumnWidth+ hgap + (rightColumnWidth -buttonWidth) /2, l2Y+vgap, buttonWidth, buttonHeight, UIFactory.getFont("MS Sans Serif", 0, 8));
		bcancel.addActionListener(this);
 		bcancel.getIComponent().addKeyListener(this);
	}
	
	/**
	 * Shared exit path for every way of closing. Synchronized so that notifyAll holds the monitor
	 * the constructor waits on.
	 */
	private synchronized void cleanup(boolean cancelled)
	{
		// wait / notify is only needed when not native modal and events run in a new thread
		if (!UIFactory.isNativeModal() && UIFactory.isEventsNewThread())
		{
			// The constructor set the flag to true, so flipping it here sets it to false and wakes
			// the waiting constructor.
			threadSuspended=!threadSuspended;
			if (!threadSuspended) {
				notifyAll();
 			}
		}
		if (printDialog && !cancelled)
		{	 
			outputValue = this.GUIPrint.getValue();
		}
		m_Frame.dispose();
	}
	
	private boolean isModal()
	{
		return true; 	
	}
	private void paintFirstTime()
 	{
		m_Panel.validate();
		m_Panel.repaint();		
		m_Panel.setVisible(true);

		// Focus is set later on the UI event queue, after the frame is shown: on the first input,
		// or on OK when there are no inputs.
		Runnable runnable = new Runnable()
		{
			public void run()
			{ 
				if (inputs.length == 0)
				{
					focusManager.setFocus(bok);
				}
				else 
				{ 
					focusManager.setFocus(focusList[0]);
				} 
			}
		};

		UIFactory.invokeLater(runnable);
		m_Frame.showFrame(null);
	}

	private int getFrmWidth()
	{
		return leftMargin+formWidth+rightMargin;

 	}
	private int getFrmHeight()
	{
		return topMargin + formHeight + bottomMargin;
	}

	//IActionListener
	public void actionPerformed(IActionEvent evt) 
	{
			// Both buttons arrive here. Only OK sets confirmed, and only OK reads the print
			// destination.
			confirmed = bok.isEventSource(evt.getSource());	
			cleanup(!confirmed);
	}

	//IKeyListener
	public void keyTyped(IKeyEvent e) 
	{
	}
	public void keyPressed(IKeyEvent e) 
	{
		// Enter confirms and closes unless the event was already consumed or the FIELD_EXIT
		// preference is 1; other keys go to the focus manager for navigation.
		if (!e.isConsumed() && UIFactory.getKeyCodes().isEnter(e.getKeyCode()) && UIFactory.getClientPreferences().getFIELD_EXIT()!=1)
		{
			confirmed = true;
			cleanup(false);
		}
		else 
		{
			focusManager.keyPressed(e);
		} 
		int key = e.getKeyCode();	 
	
		// Escape cancels whichever branch ran above.
		if (UIFactory.getKeyCodes().isEscape(key))
		{		
			cleanup(true);
		}
	}
	public void keyReleased(IKeyEvent e) 
	{
	}
	//	IWindowListener
	public void windowOpened(IWindowEvent e)
	{
	}
	/**
	 * Closing the window counts as a cancel; confirmed keeps its previous value, false unless set
	 * earlier.
	 */
	public void windowClosing(IWindowEvent e)
	{    
		cleanup(true);
	}
	public void windowClosed(IWindowEvent e)
	{
	}
	public void windowIconified(IWindowEvent e)
	{
	}
	public void windowDeiconified(IWindowEvent e)
	{
	}
	public void windowActivated(IWindowEvent e)
	{
	}
	public void windowDeactivated(IWindowEvent e)
	{
	}

}
