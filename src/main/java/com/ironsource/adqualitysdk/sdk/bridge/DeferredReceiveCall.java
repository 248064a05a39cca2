package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.content.Intent;

final class DeferredReceiveCall extends BaseTask {

	@Override
	public final void run() {
		outer.function.call(outer.callContext, outer.bridge, ViewEventHandler.access$28700(outer.handlers, new Object[]{outer, context, intent}));
	}

	private DeferredReceiver outer;

	private Context context;

	private Intent intent;

	DeferredReceiveCall(final DeferredReceiver receiver, final Context context, final Intent intent) {
		this.outer = receiver;
		this.context = context;
		this.intent = intent;
	}

}
