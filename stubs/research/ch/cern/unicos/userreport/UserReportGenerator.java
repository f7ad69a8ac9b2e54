// Stand-in for the host tool's user report library, which is not served anywhere: the kinds of
// message it records.
package research.ch.cern.unicos.userreport;

public class UserReportGenerator {

	public enum type {
		PROGRAM, DATA
	}
}
