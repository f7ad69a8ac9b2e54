/*
 * Presenter contract for the DIP screen. It binds the shared DIP/CMW operations to IDipView and
 * adds filling aliases for a device type, saving with or without a filter, and checking
 * publication names for a device type.
 */
package research.ch.cern.unicos.plugins.olproc.publication.presenter;

import java.util.List;

import research.ch.cern.unicos.plugins.extendedconfig.dip.publications.DipPublication;
import research.ch.cern.unicos.plugins.olproc.common.presenter.IOlprocPresenter;
import research.ch.cern.unicos.plugins.olproc.common.presenter.IWorkspaceAwarePresenter;
import research.ch.cern.unicos.plugins.olproc.publication.dto.dip.DipSaveDataDTO;
import research.ch.cern.unicos.plugins.olproc.publication.view.IDipView;

public interface IDipPresenter extends IOlprocPresenter, IWorkspaceAwarePresenter, IDipCmwPresenter<IDipView> {

	/**
	 * Narrows the return type so callers get an IDipView without a cast.
	 */
	@Override
	IDipView present();

	void populateAliases(final String deviceType, IDipView view);

	void saveWithoutFilter(IDipView view, final DipSaveDataDTO data);

	void saveWithFilter(IDipView view, DipSaveDataDTO data);

	void validatePublicationNames(final List<DipPublication> publications, final String deviceType, IDipView view);
}
