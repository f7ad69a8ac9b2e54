// Stand-in for the host tool's common library, which is not served anywhere: a file or
// resource that could not be opened.
package research.ch.cern.unicos.plugins.olproc.common.exception;

import java.io.IOException;

public class OlprocFileNotFoundException extends GenericOlprocException {

	public OlprocFileNotFoundException(final IOException cause) {
		super(cause.getMessage(), cause);
	}
}
