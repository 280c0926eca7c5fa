/*
 * Keeps a list of key/description rows in step with a UI item collection, so that a selection in
 * the widget can be read back as a typed key (byte, short, int, long, float, double, BigDecimal,
 * Date or String). Every add, insert, remove or description change updates the row list and the
 * widget at the same index. It then repeats the same call on each registered brother combo and
 * notifies observers. The current key comes from the widget's selected index, falling back to the
 * index saved when focus was lost. reload clears the items and asks the owning workpanel to
 * repopulate them by control index.
 */
package com.genexus.ui;

import com.genexus.Application;
import com.genexus.DecimalUtil;
import com.genexus.GXObservable;
import com.genexus.GXutil;
import com.genexus.uifactory.IActionListener;
import com.genexus.uifactory.IChoice;
import com.genexus.uifactory.IComponent;
import com.genexus.uifactory.IFocusEvent;
import com.genexus.uifactory.IFocusListener;
import com.genexus.uifactory.IItemCollection;
import com.genexus.uifactory.IMouseListener;
import com.genexus.uifactory.UIFactory;
import com.genexus.util.FastVector;

import java.util.Date;
import java.util.Enumeration;
import java.util.Observable;

public class GXComboBox implements GXComponent, IGUIObjectDescription
{
	/**
	 * Observers are notified through forceNotify after every change to items or descriptions,
	 * including changes that arrive from a brother.
	 */
	private GXObservable observable;
	/**
	 * Each element is an Object[2] of {key, description}; row i always corresponds to item i in
	 * choice, so both must be changed together.
	 */
	private FastVector vec;
	/**
	 * Zero-based index recorded when focus leaves the widget; -1 means none, set by the
	 * constructor and removeAllItems, while Clear sets it to 0.
	 */
	protected int currentIdx;
	protected IItemCollection choice;
	private GXWorkpanel wkp;
	private int ctrlIdx;
	/**
	 * Holds the int passed to setIncrementalSearch narrowed to a byte; only zero versus non-zero
	 * reaches the widget.
	 */
	private byte sorted = 0;
	private int style;
	/**
	 * Elements are cast to GXComboBox whenever changes are mirrored, so only combo boxes may be
	 * registered here.
	 */
	private FastVector brothers; 
	private String gxCursor;
	private String helpId;

	public GXComboBox()
	{
		this(UIFactory.getChoice(), null, 0);
	}

	public GXComboBox(GXWorkpanel workpanel, int ctrlindex)
	{
		this(UIFactory.getChoice(), workpanel, ctrlindex);
	}

	public GXComboBox(IItemCollection choice)
	{
		this(choice, null, 0);
	}

	/**
	 * Every other constructor ends here, so the focus listener that maintains currentIdx is always
	 * attached to the given collection.
	 */
	public GXComboBox(IItemCollection choice, GXWorkpanel workpanel, int ctrlindex)
	{
		observable = new GXObservable();
		brothers = new FastVector(1);
		this.choice = choice;
		vec = new FastVector();
		addFocusListener(new ComboFocusListener());
		currentIdx = -1;
		wkp = workpanel;
		ctrlIdx = ctrlindex;
	}

	public void onFocusLost()
	{
	}
	

	public void setIncrementalSearch(int s)
	{
		choice.setSorted(s!=0);
		sorted = (byte)s;
	}

	public int getIncrementalSearch()
	{
		return sorted;
	}

	/**
	 * Requires the collection to also be an IChoice; the stored style then decides where
	 * getDescription reads its text.
	 */
	public void setGXStyle(int newStyle)
	{
		((IChoice)choice).setGXStyle(newStyle);
		style = newStyle;
	}

	public int getGXStyle()
	{
		return style;
	}

	public Observable getObservable()
	{
		return observable;
	}

	/**
	 * The copy has no workpanel, no brothers and no saved selection; rows are re-added in order,
	 * so its first item becomes selected by addItem.
	 */
	public Object copy()
	{
		GXComboBox copy = new GXComboBox();
		for(int i=0; i<vec.size(); i++)
			copy.addItem(((Object[])vec.elementAt(i))[0],((Object[])vec.elementAt(i))[1]);
		copy.getIComponent().setIFont(this.getIComponent().getIFont());

		copy.getIComponent().setIBackground(this.getIComponent().getIBackground());

		copy.getIComponent().setIForeground(this.getIComponent().getIForeground());

		copy.getIComponent().setEnabled(this.getIComponent().isEnabled());

		return copy;
	}

	public void setBrother(GXComponent brother)
	{
		brothers.addElement(brother);
	}

	/**
	 * Uses equals, so keys of different boxed types never match, e.g. Integer 1 against Long 1.
	 */
	public boolean containsKey(Object key)
	{
		for(int i=0; i<vec.size(); i++)
			if(getKey(i).equals(key))
				return true;
		return false;
	}

	public void addFocusListener(IFocusListener listener)
	{
		choice.addFocusListener(listener);
	}

	public void addMouseListener(IMouseListener listener)
	{
		choice.addMouseListener(listener);
	}	

	public IComponent getIComponent()
	{
		return choice;
	}

	public String getGXCursor()
	{
		return gxCursor;
	}

	public void setGXCursor(String newCursor)
	{
		gxCursor = newCursor;
	}

	public String getText()
	{
		String ret = (String)currentDescription();
		return ret==null ? "": ret;
	}

	/**
	 * Style 0 returns the stored description of the current row; any other style returns the
	 * widget's own text.
	 */
	public String getDescription()
	{
		if (style==0)
			return getText();
		else
			return ((IChoice)choice).getText();
	}

	/**
	 * One-based: i=1 reads row 0, and 0 or a value above the count gives "".
	 */
	public String getItemText(int i)
	{
		if (i>0 && i<=vec.size())
			return (String)((Object[])vec.elementAt(i-1))[1];
		else
			return "";
	}

	public short getItemCount()
	{
		return (short)vec.size();
	}

	/**
	 * Does nothing unless both a focus-saved index and a widget selection exist; the text is
	 * written at the widget's selected index in both vec and the widget. Each brother first
	 * selects the same index and then runs this method itself, so its own guard decides whether it
	 * changes.
	 */
	public void setDescription(String text)
	{
		if(currentIdx==-1 || choice.getSelectedIndex()==-1) return;
		int index = choice.getSelectedIndex();
		((Object[])vec.elementAt(index))[1]=text;
		choice.changeItemAt(index, text);
		choice.select(index);
		Enumeration e = brothers.elements();
		while(e.hasMoreElements())
		{
			GXComboBox b = (GXComboBox)e.nextElement();
			((IItemCollection)b.getIComponent()).select(index);
			b.setDescription(text);
		}
		observable.forceNotify();
	}

	public void setFocus()
	{
	}

	public void refresh()
	{
		reload();
	}

	/**
	 * pos is one-based and 0 means append; with rows [A, B], pos 2 puts the new row between A and
	 * B, and pos 1 puts it first.
	 */
	public void addItem(Object key, Object desc, int pos)
	{
		if (pos==0)
		{
			addItem(key, desc);
			return;
		}

		Object[] row = new Object[2];
		// Dates are formatted with the client-local conversion before storing, so vec and the
		// widget hold the same text and brothers receive the string.
		if(desc instanceof Date)
		{
			desc = Application.getClientLocalUtil().dtoc((Date)desc);
		}
		row[0]=key;
		row[1]=desc;
		vec.insertElementAt(row,pos-1);
		choice.insertItemAt(pos-1, desc.toString());
		// Only the first row added to an empty list is selected automatically; later inserts leave
		// the selection alone.
		if (vec.size() == 1)
			choice.select(vec.size()-1);

		Enumeration e = brothers.elements();
		while(e.hasMoreElements())
			((GXComboBox)e.nextElement()).addItem(key, desc, pos);
		observable.forceNotify();
	}

	/**
	 * Appends at the end, following the same formatting, first-row selection and brother mirroring
	 * as the positional form.
	 */
	public void addItem(Object key, Object desc)
	{
		Object[] row = new Object[2];
		if(desc instanceof Date)
		{
			desc = Application.getClientLocalUtil().dtoc((Date)desc);
		}
		row[0]=key;
		row[1]=desc;
		vec.addElement(row);
		choice.addItem(desc.toString());
		if (vec.size()==1)
			choice.select(vec.size()-1);

		Enumeration e = brothers.elements();
		while(e.hasMoreElements())
			((GXComboBox)e.nextElement()).addItem(key, desc);
		observable.forceNotify();
	}

	/**
	 * These primitive overloads box the key and turn numeric descriptions into strings, then
	 * delegate to the Object versions.
	 */
	public void addItem(long key, long desc, int pos)
	{
		addItem(new Long(key), Long.toString(desc), pos);
	}

	public void addItem(long key, double desc, int pos)
	{
		addItem(new Long(key), Double.toString(desc), pos);
    }

	public void addItem(byte key, String desc, int pos)
	{
		addItem(new Byte(key), desc, pos);
	}

	public void addItem(short key, String desc, int pos)
	{
		addItem(new Short(key), desc, pos);
	}

	public void addItem(int key, String desc, int pos)
	{
		addItem(new Integer(key), desc, pos);
	}

	public void addItem(long key, String desc, int pos)
	{
		addItem(new Long(key), desc, pos);
	}

	public void addItem(byte key, String desc)
	{
		addItem(new Byte(key), desc);
	}

	public void addItem(short key, String desc)
	{
		addItem(new Short(key), desc);
	}

	public void addItem(int key, String desc)
	{
		addItem(new Integer(key), desc);
	}

	public void addItem(long key, String desc)
	{
		addItem(new Long(key), desc);
	}
	
	public void addItem(long key, long desc)
	{
		addItem(new Long(key), Long.toString(desc));
	}

	public void addItem(long key, double desc)
	{
		addItem(new Long(key), Double.toString(desc));
    }

	public void addItem(double key, String desc, int pos)
	{
		addItem(new Double(key), desc, pos);
	}

	public void addItem(double key, long desc, int pos)
	{
		addItem(new Double(key), Long.toString(desc), pos);
	}

	public void addItem(double key, double desc, int pos)
	{
		addItem(new Double(key), Double.toString(desc), pos);
	}

	public void addItem(double key, String desc)
	{
		addItem(new Double(key), desc);
	}

	public void addItem(double key, long desc)
	{
		addItem(new Double(key), Long.toString(desc));
	}

	public void addItem(double key, double desc)
	{
		addItem(new Double(key), Double.toString(desc));
	}

	// Adds a blank first item unless an item already has an empty description or an empty key value
	public void setTransactionMode(Class type)
	{
		// Existing keys must be instances of type, because each test casts val[0] to that class
		// before comparing it with the zero or empty value.
		boolean addBlankItem = true;
		for(int i=0; i<vec.size(); i++)
		{
			Object[] val = (Object[])vec.elementAt(i);
			// The Class objects are looked up once and cached in static fields.
			if((type.equals(byteClass==null?(byteClass=classForName("java.lang.Byte")):byteClass) && ((Byte)val[0]).byteValue()==(byte)0) ||
				(type.equals(shortClass==null?(shortClass=classForName("java.lang.Short")):shortClass) && ((Short)val[0]).shortValue()==(short)0) ||
				(type.equals(longClass==null?(longClass=classForName("java.lang.Long")):longClass) && ((Long)val[0]).longValue()==0L) ||
				(type.equals(integerClass==null?(integerClass=classForName("java.lang.Integer")):integerClass) && ((Integer)val[0]).intValue()==0) ||
				(type.equals(floatClass==null?(floatClass=classForName("java.lang.Float")):floatClass) && ((Float)val[0]).floatValue()==0) ||
				(type.equals(doubleClass==null?(doubleClass=classForName("java.lang.Double")):doubleClass) && ((Double)val[0]).doubleValue()==0) ||
				(type.equals(stringClass==null?(stringClass=classForName("java.lang.String")):stringClass) && ((String)val[0]).trim().equals("")) ||
				(type.equals(dateClass==null?(dateClass=classForName("java.util.Date")):dateClass) && ((Date)val[0]).equals(GXutil.nullDate())))
			{
				addBlankItem = false;
				break;
			} else if(val[1].equals(""))
			{
				addBlankItem = false;
				break;
			}
		}
		if(addBlankItem)
		{
			// For a type outside the eight handled, the blank item's key stays null.
			Object nullKey = null;
			if(type.equals(longClass==null?(longClass=classForName("java.lang.Long")):longClass))
				nullKey = new Long(0);
			else if(type.equals(shortClass==null?(shortClass=classForName("java.lang.Short")):shortClass))
				nullKey = new Short((short)0);
			else if(type.equals(byteClass==null?(byteClass=classForName("java.lang.Byte")):byteClass))
				nullKey = new Byte((byte)0);
			else if(type.equals(integerClass==null?(integerClass=classForName("java.lang.Integer")):integerClass))
				nullKey = new Integer(0);
			else if(type.equals(floatClass==null?(floatClass=classForName("java.lang.Float")):floatClass))
				nullKey = new Float(0);
			else if(type.equals(doubleClass==null?(doubleClass=classForName("java.lang.Double")):doubleClass))
				nullKey = new Double(0);
			else if(type.equals(stringClass==null?(stringClass=classForName("java.lang.String")):stringClass))
				nullKey = "";
			else if(type.equals(dateClass==null?(dateClass=classForName("java.util.Date")):dateClass))
				nullKey = GXutil.nullDate();
			// Position 1 places the blank row at the top and mirrors it to brothers.
			addItem(nullKey, "", 1);
		}
	}

	/**
	 * Without a workpanel nothing happens. removeAllItems already clears brothers, and each
	 * brother then reloads through its own workpanel.
	 */
	public void reload()
	{
		if (wkp==null)
			return;
		
		removeAllItems();
		wkp.reloadDynamicLists(ctrlIdx);

		Enumeration e = brothers.elements();
		while(e.hasMoreElements())
			((GXComboBox)e.nextElement()).reload();

		observable.forceNotify();
	}

	/**
	 * Saves the widget's selection when focus leaves, giving currentKey and currentDescription a
	 * fallback whenever the widget reports -1.
	 */
	class ComboFocusListener implements IFocusListener
	{
		public void focusGained(IFocusEvent e)
		{
		}

		public void focusLost(IFocusEvent e)
		{
			currentIdx = choice.getSelectedIndex(); 	
		}
	}

	/**
	 * Returns null rather than failing for an index outside 0..size-1, which the typed getters
	 * turn into their default value.
	 */
	private Object getKey(int idx)
	{
		if (idx>=0 && idx<vec.size())
			return ((Object[])vec.elementAt(idx))[0];
		else
			return null;
	}

	/**
	 * Zero-based with no range check, unlike the one-based getItemText.
	 */
	public Object getObjectDescription(int idx)
	{
		return ((Object[])vec.elementAt(idx))[1];
	}
	
	/**
	 * The widget's selected index wins; currentIdx is used only when the widget reports -1. If
	 * querying the widget throws, only currentIdx is consulted, within range.
	 */
	private Object currentKey()
	{
		try 
		{
			if((currentIdx!=-1 && currentIdx<vec.size()) || choice.getSelectedIndex()!=-1)
			{
				return getKey(choice.getSelectedIndex()==-1?currentIdx:choice.getSelectedIndex());
			}
			return null;
		} 
		catch(Exception e)
		{
			if(currentIdx==-1 || currentIdx>=vec.size()) return null;
			return getKey(currentIdx);
		}		
	}

	
	private Object currentDescription()
	{
		if((currentIdx!=-1 && currentIdx<vec.size()) || choice.getSelectedIndex()!=-1)
		{
			return getObjectDescription(choice.getSelectedIndex()==-1?currentIdx:choice.getSelectedIndex());
		}
		return null;
	}

	/**
	 * Index getters are one-based: index 1 reads key 0, and an out-of-range index yields 0. Keys
	 * must be Number instances.
	 */
	public byte getByteValue(int index)
	{
		index--;	// changing index scale of values, 1-based
		Object key = getKey(index);
		return key!=null ? ((Number)key).byteValue() : (byte)0;
	}

	/**
	 * Current-key getters return the type's zero value when no row is current.
	 */
	public byte getByteValue()
	{
		Object key;
		return (key = currentKey())!=null ? ((Number)currentKey()).byteValue() : (byte)0;
	}

	public short getShortValue(int index)
	{
		index--;	// changing index scale of values, 1-based
		Object key = getKey(index);
		return key!=null ? ((Number)key).shortValue() : (short)0;		
	}

	public short getShortValue()
	{
		Object key;
		return (key = currentKey())!=null ? ((Number)currentKey()).shortValue() : (short)0;
	}

	public int getIntValue(int index)
	{
		index--;	// changing index scale of values, 1-based
		Object key = getKey(index);
		return key!=null ? ((Number)key).intValue() : 0;
	}

	public int getIntValue()
	{
		Object key;
		return (key = currentKey())!=null ? ((Number)currentKey()).intValue() : 0;
	}

	public long getLongValue(int index)
	{
		index--;	// changing index scale of values, 1-based
		Object key = getKey(index);
		return key!=null ? ((Number)key).longValue() : 0;
	}

	public long getLongValue()
	{
		Object key;
		return (key = currentKey())!=null ? ((Number)currentKey()).longValue() : 0;
	}

	public float getFloatValue(int index)
	{
		index--;	// changing index scale of values, 1-based
		Object key = getKey(index);
		return key!=null ? ((Number)key).floatValue() : 0;
	}

	public float getFloatValue()
	{
		Object key;
		return (key = currentKey())!=null ? ((Number)currentKey()).floatValue() : 0;
	}

	public double getDoubleValue(int index)
	{
		index--;
		Object key = getKey(index);
		return key!=null ? ((Number)key).doubleValue() : 0;
	}
	
    /**
     * Keys must be BigDecimal instances; an absent key gives DecimalUtil.ZERO.
     */
    public java.math.BigDecimal getDecimalValue(int index)
    {
        index--;
        Object key = getKey(index);
        return key!=null ? (java.math.BigDecimal)key : DecimalUtil.ZERO;
    }
    
    public java.math.BigDecimal getDecimalValue()
	{
		Object key;
		return (key = currentKey())!=null ? (java.math.BigDecimal)key : DecimalUtil.ZERO;
	}
	

	public double getDoubleValue()
	{
		Object key;
		return (key = currentKey())!=null ? ((Number)currentKey()).doubleValue() : 0;
	}


    public java.util.Date getDateValue(int index)
    {
        index--;
        Object key = getKey(index);
        return key!=null ? (Date)key : GXutil.nullDate();
    }
    
    /**
     * An absent key yields GXutil.nullDate().
     */
    public java.util.Date getDateValue()
	{
		Object key;
		return (key = currentKey())!=null ? (Date)currentKey() : GXutil.nullDate();
	}
	
	public String getStringValue(int index)
	{
		index--;
		Object key = getKey(index);
		return key!=null ? (String)key : "";
	}

	public String getStringValue()
	{
		Object key;
		return (key = currentKey())!=null ? (String)currentKey() : "";
	}

	/**
	 * Compares through longValue, so an Integer key 5 matches 5L; the first match is selected.
	 * Without a match the selection is left as it was, and currentIdx is not updated.
	 */
	public void setValue(long key)
	{
		boolean selected = false;

		for(int i=0; i<vec.size(); i++)
		{
			if(((Number)getKey(i)).longValue()==key)
			{
				selected = true;
				choice.select(i);
				break;
			}
		}
		if(!selected && vec.size()>0)
		{
		}
	}
    
    public void setValue(double key)
    {
        boolean selected = false;
        
        for(int i=0; i<vec.size(); i++)
        {
            if(((Number)getKey(i)).doubleValue()==key)
            {
                selected = true;
                choice.select(i);
                break;
            }
        }
        
    }
	
	/**
	 * Uses equals, but decimals by value, so BigDecimal 1.0 matches 1.00.
	 */
	private void setValueObject(Object key)
	{
		for(int i=0; i<vec.size(); i++)
		{
			// Date and other keys match through equals only.
			if(getKey(i).equals(key) || key instanceof java.math.BigDecimal && getKey(i) instanceof java.math.BigDecimal && ((java.math.BigDecimal)getKey(i)).compareTo((java.math.BigDecimal)key) == 0)
			{
				choice.select(i);
				break;
			}
		}
	}
	
	public void setValue(java.util.Date value)
	{
		setValueObject(value);
	}

	public void setValue(java.math.BigDecimal value)
	{
		setValueObject(value);
	}


	public void setValue(String key)
	{
		boolean selected = false;

		for(int i=0; i<vec.size(); i++)
		{
			// Both sides are trimmed, so a key "A " matches an argument " A".
			if(((String)getKey(i)).trim().equals(key.trim()))
			{
				selected = true;
				choice.select(i);
				break;
			} 
		}
	}

	/**
	 * Removes only the first matching row, from the widget and vec at the same index. Brothers
	 * receive the same key even when nothing matched here.
	 */
	public void removeItem(long key)
	{
		for(int i=0; i<vec.size(); i++)
		{
			if(((Number)getKey(i)).longValue()==key)
			{
				choice.removeItem(i);
				vec.removeElementAt(i);
				break;
			}
		}

		Enumeration e = brothers.elements();
		while(e.hasMoreElements())
			((GXComboBox)e.nextElement()).removeItem(key);
		observable.forceNotify();
	}

	public void removeItem(double key)
	{
		for(int i=0; i<vec.size(); i++)
		{
			if(((Number)getKey(i)).doubleValue()==key)
			{
				choice.removeItem(i);
				vec.removeElementAt(i);
				break;
			}
		}

		Enumeration e = brothers.elements();
		while(e.hasMoreElements())
			((GXComboBox)e.nextElement()).removeItem(key);
		observable.forceNotify();
	}

	public void removeItem(java.util.Date key)
	{
		for(int i=0; i<vec.size(); i++)
		{
			if(((Date)getKey(i)).equals(key))
			{
				choice.removeItem(i);
				vec.removeElementAt(i);
				break;
			}
		}

		Enumeration e = brothers.elements();
		while(e.hasMoreElements())
			((GXComboBox)e.nextElement()).removeItem(key);
		observable.forceNotify();
	}

	public void removeItem(String key)
	{
		for(int i=0; i<vec.size(); i++)
		{
			if(((String)getKey(i)).equals(key))
			{
				choice.removeItem(i);
				vec.removeElementAt(i);
				break;
			}
		}

		Enumeration e = brothers.elements();
		while(e.hasMoreElements())
			((GXComboBox)e.nextElement()).removeItem(key);
		observable.forceNotify();
	}

	/**
	 * Selects the first row rather than removing anything; an empty list is left untouched.
	 */
	public void Clear()
	{
		if (vec.size()>0)
		{
			currentIdx=0;
			choice.select(0);
			return;
		}	
	}

	/**
	 * vec is replaced only when non-empty, but currentIdx returns to -1 and brothers are cleared
	 * in every case.
	 */
	public void removeAllItems()
	{
		if (vec.size()>0)
		{
			choice.removeAll();
			vec=new FastVector();
		}
		currentIdx=-1;

		Enumeration e = brothers.elements();
		while(e.hasMoreElements())
			((GXComboBox)e.nextElement()).removeAllItems();
		observable.forceNotify();
	}

	public void addActionListener(IActionListener listener)
	{
		// Always throws InternalError.
		throw new InternalError();
	}

	public String getCaption()
	{
		return "";
	}

	public void setCaption(String description)
	{
   	}
   	
	public boolean isValid()
	{
		return true;
	}
	
	/**
	 * The target and, through it, its brothers are cleared first; then rows are appended in order
	 * with the same key objects.
	 */
	public void copyElements(GXComboBox target) 
	{
		target.removeAllItems();
		for (int idx=0; idx < vec.size(); idx++) 
		{
			target.addItem(((Object[])vec.elementAt(idx))[0],((Object[])vec.elementAt(idx))[1]);
		}
	}

	/**
	 * Enumerates column 0 (keys) of the rows; getDescriptions passes column 1.
	 */
	public Enumeration getKeys()
	{
		return new GXComboBoxEnumerator(vec, 0);
	}

	public Enumeration getDescriptions()
	{
		return new GXComboBoxEnumerator(vec, 1);
	}

    public void setHelpId(String id)
    {
        helpId = id;
    }
    
    public String getHelpId()
    {
        return helpId;    
    }
	static Class byteClass;
	static Class shortClass;
	static Class longClass;
	static Class integerClass;
	static Class floatClass;
	static Class doubleClass;
	static Class stringClass;
	static Class dateClass;
	/**
	 * A missing class is rethrown as NoClassDefFoundError, an unchecked error.
	 */
	static Class classForName(String name)
	{
		try 
		{
			return Class.forName(name);
		}
		catch(ClassNotFoundException e)
		{
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
