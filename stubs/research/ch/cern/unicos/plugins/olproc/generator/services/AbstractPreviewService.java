// Stand-in for the host tool's preview generator library, which is not served anywhere: a preview
// service running on a preview generator.
package research.ch.cern.unicos.plugins.olproc.generator.services;

public abstract class AbstractPreviewService implements IPreviewService {

	protected final PreviewGenerator previewGenerator;

	protected AbstractPreviewService(final PreviewGenerator previewGenerator) {
		this.previewGenerator = previewGenerator;
	}

	@Override
	public void interruptPreviewGeneration() {
		this.previewGenerator.interrupt();
	}
}
