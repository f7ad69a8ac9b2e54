// Stand-in for the host tool's common library, which is not served anywhere. The host
// writes to its user report and prompts; this plain stand-in writes each message, with its level,
// to standard error.
package research.ch.cern.unicos.plugins.olproc.common.utils;

import javax.inject.Named;

import research.ch.cern.unicos.userreport.UserReportGenerator;

@Named
public class OlprocEventHandlerImpl implements IOlprocEventHandler {

	@Override
	public void handleWarningWithPrompt(final String message) {
		report("WARNING", message, null, null);
	}

	@Override
	public void handleInfo(final String message, final UserReportGenerator.type type) {
		report("INFO", message, type, null);
	}

	public void handleWarning(final String message, final UserReportGenerator.type type) {
		report("WARNING", message, type, null);
	}

	@Override
	public void handleWarning(final String message, final UserReportGenerator.type type, final Exception exception) {
		report("WARNING", message, type, exception);
	}

	@Override
	public void handleError(final String message, final UserReportGenerator.type type, final Exception exception) {
		report("ERROR", message, type, exception);
	}

	private void report(final String level, final String message, final UserReportGenerator.type type,
			final Exception exception) {
		System.err.println(level + (type == null ? "" : " [" + type + "]") + ": " + message
				+ (exception == null ? "" : " (" + exception + ")"));
	}
}
