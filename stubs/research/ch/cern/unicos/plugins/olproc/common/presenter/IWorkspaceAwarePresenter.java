// Stand-in for the host tool's common library, which is not served anywhere: a marker for
// presenters that work in the user's workspace.
package research.ch.cern.unicos.plugins.olproc.common.presenter;

public interface IWorkspaceAwarePresenter {
}
