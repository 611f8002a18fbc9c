package com.dortara.uhl;

import android.content.Context;
import android.os.Build;

import java.util.Vector;

/**
 * Singleton that picks the ImmVibe effect set best suited to this device
 */
class EffectSetManager
{
	protected EffectSetManager( Context context )
	{
        // Create all the IVT objects we have available
		try
		{
			// Each set is built in its own try, so one that throws is skipped; list order matters
			// because index 0 is the fallback.
			m_aEffectSets.add( new BuiltinEffectSet_Emulator1() );
		}
		catch( RuntimeException x )
		{
		}

		try
		{
			m_aEffectSets.add( new BuiltinEffectSet_ERM() );
		}
		catch( RuntimeException x )
		{
		}
		
		try
		{
			m_aEffectSets.add( new BuiltinEffectSet_LRA() );
		}
		catch( RuntimeException x )
		{
		}
		
		try
		{
			m_aEffectSets.add( new BuiltinEffectSet_Piezo() );
		}
		catch( RuntimeException x )
		{
		}
		
		try
		{
			m_aEffectSets.add( new BuiltinEffectSet_PiezoERM() );
		}
		catch( RuntimeException x )
		{
		}

        // Create and init the metadata object
		MetaData metaData = new MetaData();
		metaData.addModelName( Build.MANUFACTURER, Build.MODEL );

        // Query the actuators only when a TouchSense device API is present
        switch (TouchSenseVersionChecker.GetVersion())
        {
            // Emulator and no-device cases skip the actuator query, so only the model name is
            // scored.
            case UNKNOWN:
            case NOT_FOUND:
            case THREE_FOUR_EMULATOR:
                break;
        default:
		    try
		    {
		    	// Get all the actuator types in the system
		    	ImmVibe iv = ImmVibe.getInstance(context);
				for( int i = 0; i < iv.getDeviceCount(); i++ )
				{
					Device device = Device.newDevice(context, i);
					if(device != null) {
						// 3 is the actuator type capability
						metaData.addActuator(device.getCapabilityInt32(3));
					}
				}
		    }
		    catch( RuntimeException x )
		    {
		    }
        }

        // Pick the best physical IVT object for this hardware
		m_nEffectSet = getBestEffectSetIndex( metaData );
	}

    /**
     * The context is used only on the first call; later calls return the cached instance whatever
     * they pass.
     */
    public static EffectSetManager getInstance( Context context )
    {
    	if( m_esmMe == null )
    		m_esmMe = new EffectSetManager( context );
    	return m_esmMe;
    }

	public IVTBuffer getEffectSet()
	{
		return m_aEffectSets.elementAt( m_nEffectSet ).getIVTBuffer();
	}
	
	protected int getBestEffectSetIndex( MetaData oMD )
	{
		int nBest = 0;
		for( int i=0; i<m_aEffectSets.size(); i++ )
		{
			// Any positive score qualifies and a later set overrides an earlier one, so the last
			// positive set wins; with none, index 0 is used.
			if( m_aEffectSets.elementAt( i ).compareMetaData( oMD ) > 0 )
			{
				nBest = i;
			}
		}
		
		return nBest;
	}
	
	private static EffectSetManager m_esmMe;
	protected Vector<EffectSet> m_aEffectSets = new Vector<EffectSet>();
	protected int m_nEffectSet;
}
