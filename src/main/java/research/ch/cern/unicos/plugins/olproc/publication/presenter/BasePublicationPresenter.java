/*
 * Implements the presenter steps shared by publication screens. Most calls forward to the view and
 * then refresh its buttons. Adding selected publications pulls the selected instances from the
 * parent spec viewer and checks them against the allowed choices. present(specPresenter, view)
 * must run before addSelectedPublications, because it stores the parent presenter and view that
 * method reads. Subclasses provide present(), the session storage, the allowed publications and
 * the preview service.
 */
package research.ch.cern.unicos.plugins.olproc.publication.presenter;

import java.util.List;
import java.util.Optional;

import javax.inject.Inject;

import research.ch.cern.unicos.plugins.olproc.common.dto.InstanceIdentifier;
import research.ch.cern.unicos.plugins.olproc.common.dto.RowsToColorDTO;
import research.ch.cern.unicos.plugins.olproc.common.presenter.AbstractResourcesAwarePresenter;
import research.ch.cern.unicos.plugins.olproc.common.utils.IOlprocEventHandler;
import research.ch.cern.unicos.plugins.olproc.generator.services.IPreviewService;
import research.ch.cern.unicos.plugins.olproc.publication.dto.ComboboxChoicesDTO;
import research.ch.cern.unicos.plugins.olproc.publication.dto.OptionsForKey;
import research.ch.cern.unicos.plugins.olproc.publication.view.IPublicationView;
import research.ch.cern.unicos.plugins.olproc.specviewer.presenter.ISpecViewerPresenterBase;
import research.ch.cern.unicos.plugins.olproc.specviewer.view.ISpecViewerViewBase;

public abstract class BasePublicationPresenter<E extends IPublicationView> extends AbstractResourcesAwarePresenter
		implements IBasePublicationPresenter<E> {

	/**
	 * Injected by the container; used to warn the user when no publication can be added.
	 */
	@Inject
	protected IOlprocEventHandler eventHandler;

	/**
	 * Set only by present(specPresenter, view) and null until then. addSelectedPublications
	 * dereferences both fields.
	 */
	protected ISpecViewerPresenterBase parentSpecPresenter;
	protected ISpecViewerViewBase parentSpecView;

	@Override
	public abstract E present();

	@Override
	public E present(final ISpecViewerPresenterBase specPresenter, final ISpecViewerViewBase view) {
		this.parentSpecPresenter = specPresenter;
		this.parentSpecView = view;

		// Records the parent first, then delegates to the subclass's present() to build the view.
		return present();
	}

	@Override
	public void browseForPublications(final String selectedFilePath, E view) {
		String path = view.browseForPublications(selectedFilePath, this.getSessionStorage().getWorkspaceDir());
		view.setPublicationsPath(path);
	}

	@Override
	public void clear(E view) {
		// No prompt is shown here; in this class clear and clearNoPrompt do the same thing.
		this.clearNoPrompt(view);
	}

	@Override
	public void clearNoPrompt(E view) {
		view.clearConfig();
	}

	@Override
	public void hide(E view) {
		view.hide();
	}

	@Override
	public void browseForPreviewPublicationsSavePath(E view) {
		// Starts the dialog from an empty file name rather than the current selection.
		String path = view.browseForPublications("", this.getSessionStorage().getWorkspaceDir());
		view.setPreviewPublicationsPath(path);
	}

	@Override
	public List<RowsToColorDTO> getAliases(E view) {
		return view.getAliases();
	}

	@Override
	public String getPublicationsPath(E view) {
		return view.getPublicationsPath();
	}

	@Override
	public void addConfig(E view, final String configName) {
		// Passes the current allowed publications to the new config, then refreshes button state.
		view.addConfig(configName, this.getAllowedPublications());
		this.updateButtons(view);
	}

	@Override
	public void updateButtons(E view) {
		view.updateButtons();
	}

	@Override
	public void removeActive(E view) {
		view.removeTab();
		updateButtons(view);
	}

	@Override
	public void addSelectedPublications(final String currentConfigName, E view) {
		// The device type comes from the first selected instance only, so a mixed selection is
		// handled as that first type. An empty selection gives an empty type name.
		List<InstanceIdentifier> publications = this.parentSpecPresenter.getSelectedInstances(this.parentSpecView);
		ComboboxChoicesDTO elements = this.getAllowedPublications();
		String selectedDeviceTypeName = publications.stream().findFirst().map(InstanceIdentifier::getDeviceTypeName).orElse("");
		addPublicationsFromDevice(currentConfigName, view, publications, elements, selectedDeviceTypeName);
	}

	@Override
	public void removeSelectedPublication(final String currentConfigName, E view) {
		view.removeSelectedPublication(currentConfigName);
		updateButtons(view);
	}

	private void addPublicationsFromDevice(final String currentConfigName, E view,
										   final List<InstanceIdentifier> publications,
										   final ComboboxChoicesDTO allowedPublications,
										   final String deviceTypeName) {

		// The view decides which element names apply. If none do, a warning is shown and nothing
		// is added.
		List<String> elementNames = view.getSelectedElementNames(publications, allowedPublications, deviceTypeName);
		if (elementNames.isEmpty()) {
			this.eventHandler.handleWarningWithPrompt("No allowed publications for this type or none selected!");
		} else {
			// If the allowed choices hold no entry for the device type, nothing is added and no
			// warning is shown.
			Optional<OptionsForKey> dataForKey = allowedPublications.getDataForKey(deviceTypeName);
			dataForKey.ifPresent(data -> addPublications(publications, elementNames, currentConfigName, data, view));
		}
	}

	@Override
	public void addPublications(final List<InstanceIdentifier> publications,
								final List<String> elementNames,
								final String configName,
								final OptionsForKey allowedPublications,
								E view) {
		view.addPublications(publications, elementNames, configName, allowedPublications);
		// Buttons are refreshed after every add so their state follows the view's content.
		updateButtons(view);
	}

	@Override
	public void interruptPreview(E view) {
		// The view argument is not used; the interruption goes straight to the preview service.
		this.getPreviewService().interruptPreviewGeneration();
	}

	protected abstract IPreviewService getPreviewService();
}
