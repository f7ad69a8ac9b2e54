// Stand-in for the host tool's specification viewer library, which is not served anywhere: the
// specification viewer's view.
package research.ch.cern.unicos.plugins.olproc.specviewer.view;

public interface ISpecViewerViewBase {
}
