/*
 * Base for ad providers: an Observable that returns one ad per getAd call, possibly null.
 */
package com.elrara.dsp.dtdsp.render;

import com.elrara.dsp.dtdsp.action.AdAction;

import java.util.Observable;

public abstract class AdSource extends Observable {

	public abstract AdAction getAd(int type);
}
