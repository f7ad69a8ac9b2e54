/*
 * Presenter contract for the CMW screen. It binds the shared DIP/CMW operations to ICmwView and
 * adds saving with or without a filter, loading from saved configuration and publication files,
 * and setting a types-mapping path.
 */
package research.ch.cern.unicos.plugins.olproc.publication.presenter;

import research.ch.cern.unicos.plugins.olproc.common.presenter.IOlprocPresenter;
import research.ch.cern.unicos.plugins.olproc.common.presenter.IWorkspaceAwarePresenter;
import research.ch.cern.unicos.plugins.olproc.publication.dto.cmw.CmwSaveDataDTO;
import research.ch.cern.unicos.plugins.olproc.publication.view.ICmwView;

public interface ICmwPresenter extends IOlprocPresenter, IWorkspaceAwarePresenter, IDipCmwPresenter<ICmwView> {

	void saveWithFilter(ICmwView view, final CmwSaveDataDTO data);

	void saveWithoutFilter(ICmwView view, final CmwSaveDataDTO data);

	/**
	 * Redeclared only to fix the view type to ICmwView; the parameters are the saved configuration
	 * and publication files to read.
	 */
	@Override
	void load(final ICmwView view, final String savedConfigFile, final String savedPublicationFile);

	void setTypesMappingPath(final String typesMappingPath);
}
