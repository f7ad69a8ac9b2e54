// Stand-in for the host tool's preview generator library, which is not served anywhere: a service
// whose preview generation can be interrupted.
package research.ch.cern.unicos.plugins.olproc.generator.services;

public interface IPreviewService {

	void interruptPreviewGeneration();
}
