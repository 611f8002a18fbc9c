package com.dortara.uhl;

/**
 * Built-in effects for a device with an eccentric rotating mass actuator.
 */
class BuiltinEffectSet_ERM extends EffectSet
{
	public BuiltinEffectSet_ERM()
	{
		super( "Click=40\nBump=80\nBuzz=300\n" );
		m_metaData.addActuator( ACTUATOR_ERM );
	}
}
