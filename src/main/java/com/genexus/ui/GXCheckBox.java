/*
 * Wraps a platform checkbox so that a field of any type can be shown as checked or unchecked: the
 * box reads back as valChecked when checked and as valUnchecked otherwise. The setValue overloads
 * compare the incoming value with valChecked to set the state, and the typed getters cast
 * currentKey() to the requested type. Both values must therefore be of a type the caller's getter
 * can cast.
 */
package com.genexus.ui;

import com.genexus.uifactory.IActionListener;
import com.genexus.uifactory.ICheckbox;
import com.genexus.uifactory.IComponent;
import com.genexus.uifactory.IFocusListener;
import com.genexus.uifactory.IMouseListener;
import com.genexus.uifactory.UIFactory;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Vector;

public class GXCheckBox implements GXComponent
{
  private Vector vec;
  private int fld_key;
  private int fld_desc;
  private boolean ordered;
  private int currentIdx;

  private ICheckbox checkBox;
  private String title;
  private Object valChecked;
  private Object valUnchecked;
  private String gxCursor;
  private String helpId;

  public String getGXCursor()
  {
    return gxCursor;
  }
  
  public void setGXCursor(String gxcursor)
  {
    gxCursor = gxcursor;
  }

  /**
   * The duplicate carries the title, both values, the font and the colours; the check state,
   * cursor and help id are not carried over.
   */
  public Object copy()
  {
    GXCheckBox ret = new GXCheckBox(new String(title),valChecked, valUnchecked);
    ret.getIComponent().setIFont(this.getIComponent().getIFont());
    ret.getIComponent().setIBackground(this.getIComponent().getIBackground());
    ret.getIComponent().setIForeground(this.getIComponent().getIForeground());
    return ret;
  }

  public GXCheckBox( String title, Object valChecked, Object valUnchecked)
  {
	checkBox = UIFactory.getCheckbox(title);
	this.title = title;
	this.valChecked = valChecked;
	this.valUnchecked = valUnchecked;
  }
  public void onFocusLost()
  {
  }

  public IComponent getIComponent()
  {
	return checkBox;
  }

  public void addFocusListener (IFocusListener listener)
  {
	  checkBox.addFocusListener(listener);
  }

  public void addMouseListener(IMouseListener listener)
  {
	  checkBox.addMouseListener(listener);
  }

  public void setFocus()
  {
  }
  
  public void repaint()
  {
  }
    
  /**
   * Source of every typed getter: a checked box yields valChecked and an unchecked one yields
   * valUnchecked.
   */
  public Object currentKey()
  {
	if (checkBox.getState())    
		return valChecked;
	else
		return valUnchecked;
  }
  public byte getByteValue()
  {
	 return ((Number) currentKey()).byteValue();
  }
  public short getShortValue()
  {
        return ((Number) currentKey()).shortValue();
  }

  public int getIntValue()
  {
        return ((Number) currentKey()).intValue();
  }

  public long getLongValue()
  {
        return ((Number) currentKey()).longValue();
  }

  public double getDoubleValue()
  {
        return ((Number) currentKey()).doubleValue();
  }

  /**
   * Casts to Float, while the other numeric getters accept any Number, so the stored values must
   * be Float instances here.
   */
  public float getFloatValue()
  {
        return ((Float) currentKey()).floatValue();
  }

  public Date getDateValue()
  {
        return (Date) currentKey();
  }

  public String getStringValue()
  {
        return (String) currentKey();
  }

  public BigDecimal getDecimalValue()
  {
        return (BigDecimal) currentKey();
  }

  /**
   * The box is checked only when the value equals valChecked as a long; with valChecked 1, a value
   * of 1 checks it and 0 unchecks it. valChecked must be a Number.
   */
  public void setValue(long value)
  {
	checkBox.setState(((Number) valChecked).longValue() == value);
  }

  /**
   * Same rule using exact double equality.
   */
  public void setValue(double value)
  {
	checkBox.setState(((Number) valChecked).doubleValue() == value);
  }

  private void setValueObject(Object value)
  {
	// Decimals are compared by value, so 1.0 matches 1.00.
	checkBox.setState(valChecked.equals(value) || value instanceof BigDecimal && valChecked instanceof BigDecimal && ((BigDecimal) valChecked).compareTo((BigDecimal) value) == 0);
  }

  public void setValue(Date value)
  {
	setValueObject(value);
  }

  public void setValue(BigDecimal value)
  {
	setValueObject(value);
  }

  /**
   * Both sides are trimmed, so "Y " matches "Y"; valChecked must be a String and value must not be
   * null.
   */
  public void setValue(String value)
  {
		checkBox.setState(((String)valChecked).trim().equals(value.trim()));
  }

  void setState( boolean state)
  {
	checkBox.setState(  state);
  }
  public boolean getState()
  {
	return checkBox.getState();
  }
  /**
   * Unchecks the box, which then reads back as valUnchecked.
   */
  public void Clear()
  {
	 checkBox.setState(false);
  }

  /**
   * Action listeners are not supported: every call throws InternalError.
   */
  public void addActionListener(IActionListener listener)
  {
	throw new InternalError();
  }
  //GX Methods
  public void setCaption(String s)
  {
	checkBox.setLabel(s);
  }
  public String getText()
  {
	return checkBox.getLabel();
  }
  public String getCaption()
  {
	return checkBox.getLabel();
  }

  public boolean isValid()
  {
	return true;
  }

  public int getRealHeight()
  {
	return checkBox.getRealHeight();
  }

  public int getRealWidth()
  {
	return checkBox.getRealWidth();
  }
  
  public void setStateEvent (boolean state)
  {
	checkBox.setStateEvent(state);
  }

  public void setHelpId(String helpId) 
  {
	this.helpId=helpId;
  }
  
  public String getHelpId() 
  {
	return helpId;
  }
}
