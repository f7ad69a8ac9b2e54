// Stand-in for the host tool's common library, which is not served anywhere: where
// services and presenters report to the user.
package research.ch.cern.unicos.plugins.olproc.common.utils;

import research.ch.cern.unicos.userreport.UserReportGenerator;

public interface IOlprocEventHandler {

	void handleWarningWithPrompt(String message);

	void handleInfo(String message, UserReportGenerator.type type);

	void handleWarning(String message, UserReportGenerator.type type, Exception exception);

	void handleError(String message, UserReportGenerator.type type, Exception exception);
}
