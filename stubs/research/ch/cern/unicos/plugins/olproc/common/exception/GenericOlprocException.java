// Stand-in for the host tool's common library, which is not served anywhere: the checked
// exception of its file and generation services.
package research.ch.cern.unicos.plugins.olproc.common.exception;

public class GenericOlprocException extends Exception {

	public GenericOlprocException(final String message, final Throwable cause) {
		super(message, cause);
	}
}
