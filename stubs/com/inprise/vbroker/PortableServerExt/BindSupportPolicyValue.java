// Stand-in for VisiBroker's com.inprise.vbroker.PortableServerExt.BindSupportPolicyValue: the value of its POA bind support policy; BY_INSTANCE makes each object the POA activates found by its object id (see com.inprise.vbroker.orb.ORB).
package com.inprise.vbroker.PortableServerExt;

import org.omg.CORBA.portable.IDLEntity;

public class BindSupportPolicyValue implements IDLEntity
{
	public static final BindSupportPolicyValue BY_INSTANCE = new BindSupportPolicyValue(0);

	private int value;

	private BindSupportPolicyValue(int value)
	{
		this.value = value;
	}

	public int value()
	{
		return value;
	}
}
