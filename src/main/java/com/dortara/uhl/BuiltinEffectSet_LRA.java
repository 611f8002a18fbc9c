package com.dortara.uhl;

/**
 * Built-in effects for a device with a linear resonant actuator.
 */
class BuiltinEffectSet_LRA extends EffectSet
{
	public BuiltinEffectSet_LRA()
	{
		super( "Click=20\nBump=50\nBuzz=250\n" );
		m_metaData.addActuator( ACTUATOR_LRA );
	}
}
