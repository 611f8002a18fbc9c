/*
 * Holds a device description as a list of actuator type codes and a list of manufacturers, each
 * with the model names filed under it, and scores how closely two descriptions agree. compare adds
 * a positional actuator-type score to a name score built from compareDeviceNames and
 * compareModelName, so a higher total means a closer match.
 */
package com.dortara.uhl;

import java.util.Vector;

/**
 * Generic low-level information about the device.
 */
class MetaData
{
	public MetaData()
	{
		m_aActuators = new Vector<Integer>();
		m_aDeviceNames = new Vector<DeviceName>();
	}
	
	public int compare( MetaData oOther )
	{
		int nRet = 0;
	
		// Compare this metadata to another
		nRet += compareActuatorTypes( oOther.m_aActuators, m_aActuators );
		nRet += compareDeviceNames( oOther.m_aDeviceNames, m_aDeviceNames );
	
		return nRet;
	}
	
	public void addActuator( int nActuator )
	{
		m_aActuators.add( nActuator );
	}
	
	public void addModelName( String strManuf, String strModel )
	{
		// Manufacturers merge case-insensitively, keeping the first spelling: adding ("Maker",
		// "A1") and then ("MAKER", "B2") gives one entry with models A1 and B2.
		for( int i=0; i<m_aDeviceNames.size(); i++ )
		{
			if( strManuf.compareToIgnoreCase( m_aDeviceNames.elementAt( i ).m_strManufacturer ) == 0 )
			{
				m_aDeviceNames.elementAt( i ).m_aModel.add( strModel );
				return;
			}
		}
	
		m_aDeviceNames.add( new DeviceName( strManuf, strModel ) );
	}
	
	protected int compareActuatorTypes( Vector<Integer> aAtype1, Vector<Integer> aAtype2 )
	{
		int i, nRet = 0;
	
		// Only positions present in both lists are compared, so extra actuators in the longer list
		// add nothing; [1,2,3] against [1,5] scores 1.
		for( i=0; i<aAtype1.size() && i<aAtype2.size(); i++ )
		{
			if( aAtype1.elementAt( i ) == aAtype2.elementAt( i ) )
			{
				nRet++;
			}
		}
	
		return nRet;
	}
	
	protected int compareDeviceNames( Vector<DeviceName> aDn1, Vector<DeviceName> aDn2 )
	{
		int i, j, nRet = 0;
	
		for( i=0; i<aDn1.size(); i++ )
		{
			for( j=0; j<aDn2.size(); j++ )
			{
				// Null manufacturers are skipped, and every case-insensitive manufacturer match
				// across the two lists adds its model score, so a manufacturer repeated in either
				// list can count more than once.
				if( aDn1.elementAt( i ).m_strManufacturer != null && aDn2.elementAt( j ).m_strManufacturer != null
					&& aDn1.elementAt( i ).m_strManufacturer.compareToIgnoreCase( aDn2.elementAt( j ).m_strManufacturer ) == 0 )
				{
				    nRet += compareModelName( aDn1.elementAt( i ).m_aModel, aDn2.elementAt( j ).m_aModel);
				}
			}
		}
	
		return nRet;
	}
	
	protected int compareModelName( Vector<String> aModel1, Vector<String> aModel2 )
	{
		int i, j, nRet = 0;
	
		for( j=0; j<aModel1.size(); j++ )
		{
			// An empty model on either side is a wildcard worth 1, an exact case-insensitive match
			// returns 2 at once, and anything else gives 0; ["", "X1"] against ["x1"] scores 1 on
			// the first entry, then returns 2 on the second.
			if( aModel1.elementAt( j ).length() == 0 )
			{
				nRet = 1;
			}
			else
			{
				for( i=0; i<aModel2.size(); i++ )
				{
					if( aModel2.elementAt( i ).length() == 0 )
					{
						nRet = 1;
					}
					else
					{
						if( aModel1.elementAt( j ).compareToIgnoreCase( aModel2.elementAt( i ) ) == 0 )
						{
							// Exact model match
							return 2;
						}
					}
				}
			}
		}
	
		return( nRet != 0 ? 1 : 0 );
	}

    //*****************************************************************************
    // This small structure associates a manufacturer and model number with a
    // similar model in the app
    //*****************************************************************************
    protected class DeviceName
    {
    	DeviceName( String strManuf, String strModel )
    	{
    		m_strManufacturer = strManuf;
    		m_aModel = new Vector<String>();
    		m_aModel.add(strModel);
    	}

        public String m_strManufacturer;
        public Vector<String> m_aModel;
    };

    //*****************************************************************************
    // Member variables

    private Vector<Integer> m_aActuators;
    private Vector<DeviceName> m_aDeviceNames;

};
