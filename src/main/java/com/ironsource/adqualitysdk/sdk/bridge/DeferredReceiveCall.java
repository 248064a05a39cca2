/*
 * A posted task for DeferredReceiver. It builds the call arguments by passing the receiver's bound
 * list, the receiver, the context and the intent to ViewEventHandler.callArguments. It then calls
 * the receiver's script function.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.content.Intent;

final class DeferredReceiveCall extends BaseTask {

	@Override
	public final void run() {
		receiver.function.call(receiver.callContext, receiver.bridge, ViewEventHandler.callArguments(receiver.bound, new Object[]{receiver, context, intent}));
	}

	private DeferredReceiver receiver;

	private Context context;

	private Intent intent;

	DeferredReceiveCall(final DeferredReceiver receiver, final Context context, final Intent intent) {
		this.receiver = receiver;
		this.context = context;
		this.intent = intent;
	}

}
