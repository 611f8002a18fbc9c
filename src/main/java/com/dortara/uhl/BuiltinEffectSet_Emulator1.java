package com.dortara.uhl;

/**
 * Built-in effects for any device, the fallback at index 0: it names no actuator.
 */
class BuiltinEffectSet_Emulator1 extends EffectSet
{
	public BuiltinEffectSet_Emulator1()
	{
		super( "Click=30\nBump=60\nBuzz=250\n" );
	}
}
