package research.ch.cern.unicos.plugins.olproc.publication.presenter;

import java.util.List;

import research.ch.cern.unicos.plugins.olproc.common.dto.InstanceIdentifier;
import research.ch.cern.unicos.plugins.olproc.common.dto.RowsToColorDTO;
import research.ch.cern.unicos.plugins.olproc.common.presenter.IAbstractResourcesAwarePresenter;
import research.ch.cern.unicos.plugins.olproc.generator.dto.PreviewGenerationDTO;
import research.ch.cern.unicos.plugins.olproc.publication.dto.ComboboxChoicesDTO;
import research.ch.cern.unicos.plugins.olproc.publication.dto.OptionsForKey;
import research.ch.cern.unicos.plugins.olproc.publication.view.IPublicationView;
import research.ch.cern.unicos.plugins.olproc.specviewer.presenter.ISpecViewerPresenterBase;
import research.ch.cern.unicos.plugins.olproc.specviewer.view.ISpecViewerViewBase;

/**
 * Declares the operations a publication screen's presenter offers. Each call takes the view it
 * acts on, which covers file browsing, clearing and hiding, config management, adding and removing
 * publications, and starting or interrupting preview generation.
 */
public interface IBasePublicationPresenter<E extends IPublicationView> extends IAbstractResourcesAwarePresenter {

	/**
	 * Records the parent spec viewer presenter and view, whose selection addSelectedPublications
	 * later reads; it must be called before that method.
	 */
	E present(ISpecViewerPresenterBase specPresenter, ISpecViewerViewBase view);

	void browseForPublications(final String selectedFilePath, E view);

	void clear(E view);

	void clearNoPrompt(E view);

	void hide(E view);

	void browseForPreviewPublicationsSavePath(E view);

	List<RowsToColorDTO> getAliases(E view);

	void generatePreview(final PreviewGenerationDTO previewGenerationDTO, E view);

	void interruptPreview(E view);

	String getPublicationsPath(E view);

	void addConfig(E view, final String configName);

	/**
	 * Choices are keyed by device type, the key addSelectedPublications uses to look up the
	 * OptionsForKey for the selected instances.
	 */
	ComboboxChoicesDTO getAllowedPublications();

	void updateButtons(E view);

	void removeActive(E view);

	void addSelectedPublications(final String currentConfigName, E view);

	void removeSelectedPublication(final String currentConfigName, E view);

	/**
	 * Adds the given instances to the named config with the chosen element names, limited by the
	 * options allowed for their device type.
	 */
	void addPublications(final List<InstanceIdentifier> publications,
						 final List<String> elementNames,
						 final String configName,
						 final OptionsForKey allowedPublications,
						 E view);

	/**
	 * The DIP/CMW base implementation ignores selectedDeviceType and returns all of the view's
	 * configurations.
	 */
	List<String> getConfigurations(E view, final String selectedDeviceType);
}
