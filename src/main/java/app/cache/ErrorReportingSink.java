/*
 * Forwarding sink that turns IOExceptions from the delegate's write, flush and close into a call
 * to onError plus a set failed flag, instead of throwing.
 */
package app.cache;

import java.io.IOException;

import kotlin.jvm.functions.Function1;

import app.io.Buffer2;
import app.io.ForwardingSink;
import app.io.TextStyleCompat;
import app.ui.state.MultiActionLambda;

public final class ErrorReportingSink extends ForwardingSink {
	public final Function1 onError;
	public boolean failed;

	public ErrorReportingSink(TextStyleCompat delegate, MultiActionLambda onError) {
		super(delegate);
		this.onError = onError;
	}

	@Override
	public final void write(Buffer2 source, long byteCount) {
		// After the first failed write, later writes skip their bytes in the source, so callers
		// can keep writing without further errors.
		if (this.failed) {
			source.skip(byteCount);
		} else {
			try {
				super.write(source, byteCount);
			} catch (IOException e) {
				this.failed = true;
				this.onError.invoke(e);
			}
		}
	}

	/**
	 * Close and flush do not check failed, so they still reach the delegate after a write error.
	 */
	@Override
	public final void close() {
		try {
			super.close();
		} catch (IOException e) {
			this.failed = true;
			this.onError.invoke(e);
		}
	}

	@Override
	public final void flush() {
		try {
			super.flush();
		} catch (IOException e) {
			this.failed = true;
			this.onError.invoke(e);
		}
	}
}
