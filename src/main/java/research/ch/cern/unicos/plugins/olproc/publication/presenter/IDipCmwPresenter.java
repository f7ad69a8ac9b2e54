/*
 * Extends the base publication contract with the configuration-file steps that DIP and CMW screens
 * share. BaseDipCmwPresenter implements all of them except load.
 */
package research.ch.cern.unicos.plugins.olproc.publication.presenter;

import research.ch.cern.unicos.plugins.olproc.publication.view.IPublicationView;

public interface IDipCmwPresenter<E extends IPublicationView> extends IBasePublicationPresenter<E> {

	void load(final E view,
			  final String configsSavePath,
			  final String publicationsSavePath);

	void browseForConfig(final String selectedFilePath, E view);

	String getConfigurationsPath(E view);

	void browseForPreviewConfigSavePath(E view);

	void addFreeData(final String currentConfigName, E view);

	void duplicateSelectedPublication(final String currentConfigName, E view);

	/**
	 * In BaseDipCmwPresenter this stores the path in the session, where getAllowedPublications
	 * reads it.
	 */
	void setConfigPath(final String newPath);
}
