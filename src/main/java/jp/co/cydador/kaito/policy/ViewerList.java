/*
 * Groups viewer settings into three OfficeViewer entries, one PdfViewer entry and a list of
 * OtherViewer entries, all created when the object is built. Getters return the held instances
 * themselves, so changes made through them, such as adding to the list, alter this object.
 */
package jp.co.cydador.kaito.policy;

import java.util.ArrayList;
import java.util.List;

public class ViewerList
{
	@ElementName("WordViewer")
	private OfficeViewer wordViewer = new OfficeViewer();

	@ElementName("ExcelViewer")
	private OfficeViewer excelViewer = new OfficeViewer();

	@ElementName("PptViewer")
	private OfficeViewer pptViewer = new OfficeViewer();

	@ElementName("PdfViewer")
	private PdfViewer pdfViewer = new PdfViewer();

	@ElementName("OtherViewer")
	private List<OtherViewer> otherViewer = new ArrayList<OtherViewer>();

	public OfficeViewer getExcelViewer()
	{
		return excelViewer;
	}

	public List<OtherViewer> getOtherViewer()
	{
		return otherViewer;
	}

	public PdfViewer getPdfViewer()
	{
		return pdfViewer;
	}

	public OfficeViewer getPptViewer()
	{
		return pptViewer;
	}

	public OfficeViewer getWordViewer()
	{
		return wordViewer;
	}
}
