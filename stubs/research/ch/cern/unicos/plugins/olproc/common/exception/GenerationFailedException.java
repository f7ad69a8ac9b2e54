// Stand-in for the host tool's common library, which is not served anywhere: a preview
// generation that failed on a script.
package research.ch.cern.unicos.plugins.olproc.common.exception;

import org.antlr.runtime.RecognitionException;

public class GenerationFailedException extends GenericOlprocException {

	public GenerationFailedException(final RecognitionException cause) {
		super("Generation failed", cause);
	}
}
