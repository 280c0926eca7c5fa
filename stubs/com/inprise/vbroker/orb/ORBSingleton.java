// Stand-in for the VisiBroker singleton ORB (com.inprise.vbroker.orb.ORBSingleton), which ApplicationServer names for the VisiBroker server: openjdk-orb's.
package com.inprise.vbroker.orb;

public class ORBSingleton extends com.sun.corba.se.impl.orb.ORBSingleton
{
}
