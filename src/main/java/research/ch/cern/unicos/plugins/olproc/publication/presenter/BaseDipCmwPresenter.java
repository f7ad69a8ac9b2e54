/*
 * Adds the configuration handling shared by DIP and CMW presenters on top of
 * BasePublicationPresenter. Most methods forward to the view. File dialogs start from the
 * session's workspace directory. Allowed publications are computed from the session's current
 * resource and config path. Subclasses supply the DipCmwSession and the allowed-publications
 * service through abstract getters.
 */
package research.ch.cern.unicos.plugins.olproc.publication.presenter;

import java.util.List;

import research.ch.cern.unicos.plugins.olproc.publication.dto.ComboboxChoicesDTO;
import research.ch.cern.unicos.plugins.olproc.publication.service.SpecificAllowedPublicationsService;
import research.ch.cern.unicos.plugins.olproc.publication.session.DipCmwSession;
import research.ch.cern.unicos.plugins.olproc.publication.view.IDipCmwView;

public abstract class BaseDipCmwPresenter<E extends IDipCmwView> extends BasePublicationPresenter<E> implements IDipCmwPresenter<E> {

	@Override
	public void browseForConfig(final String selectedFilePath, E view) {
		String path = view.browseForConfig(selectedFilePath, this.getSessionStorage().getWorkspaceDir());
		view.setConfigsPath(path);
	}

	@Override
	public List<String> getConfigurations(E view, final String selectedDeviceType) {
		return view.getConfigurations();
	}

	@Override
	public String getConfigurationsPath(E view) {
		return view.getConfigurationsPath();
	}

	@Override
	public void browseForPreviewConfigSavePath(E view) {
		// Opens the dialog with an empty starting file, unlike browseForConfig, which passes the
		// current selection.
		String path = view.browseForConfig("", this.getSessionStorage().getWorkspaceDir());
		view.setPreviewConfigsPath(path);
	}

	@Override
	public void addFreeData(final String currentConfigName, E view) {
		view.addFreeData(currentConfigName);
		// Refreshes button state after the row is added so the buttons reflect the view's new
		// content.
		updateButtons(view);
	}

	@Override
	public void duplicateSelectedPublication(final String currentConfigName, E view) {
		view.duplicateSelectedPublication(currentConfigName);
	}

	@Override
	public ComboboxChoicesDTO getAllowedPublications() {
		// Recomputed on every call, so the result follows whatever config path was last stored
		// through setConfigPath.
		return this.getAllowedPublicationsService()
				.getElements(this.getSessionStorage().getCurrentUABResource().getResource(), this.getSessionStorage().getConfigPath());
	}

	@Override
	protected abstract DipCmwSession getSessionStorage();

	protected abstract SpecificAllowedPublicationsService getAllowedPublicationsService();

	@Override
	public void setConfigPath(final String newPath) {
		this.getSessionStorage().setConfigPath(newPath);
	}
}
