// Stand-in for the data-binding compiler (androidx.databinding's annotation processor is not served).
// Run by the build (gmavenplus, generate-sources, after build-support/android.groovy). Like the real
// compiler it reads every layout whose root carries android:tag="layout/<name>_0" and writes, into
// target/generated-sources/databinding:
//   <Name>Binding      a ViewDataBinding with a public final field per view id (camelCase of the id),
//                      typed by the view's tag;
//   <Name>BindingImpl  its (DataBindingComponent, View) constructor, finding each view by id;
// in package ${databinding.package}.databinding, with ids from ${databinding.rPackage}.R, plus the mappers
// the real compiler writes: androidx.databinding.DataBinderMapperImpl (the app's root mapper, holding
// ${databinding.package}.DataBinderMapperImpl) and, for each class in ${databinding.dependencyMappers},
// a mapper of a module that has no layouts here (it maps none).
def prop = { String k, String dflt -> (session.userProperties.getProperty(k) ?: project.properties.getProperty(k) ?: dflt) }

File base = project.basedir
File out = new File(project.build.directory, 'generated-sources/databinding')
String pkg = prop('databinding.package', null)
String rPkg = prop('databinding.rPackage', pkg)
List<String> depMappers = prop('databinding.dependencyMappers', '').split(/[,\s]+/).findAll { it }
File resDir = new File(base, prop('android.resDir', 'src/main/res'))

def camel = { String s -> s.replaceAll(/_([a-zA-Z0-9])/) { all, c -> c.toUpperCase() } }
def viewType = { String tag ->
    if (tag.contains('.')) return tag
    if (tag in ['View', 'ViewGroup', 'ViewStub', 'SurfaceView', 'TextureView']) return "android.view.${tag}"
    if (tag == 'WebView') return 'android.webkit.WebView'
    if (tag == 'include') return 'android.view.View'
    "android.widget.${tag}"
}
def write = { String fqcn, String text ->
    File f = new File(out, fqcn.replace('.', '/') + '.java')
    f.parentFile.mkdirs()
    f.write("/* Written by stubs/databinding-compiler.groovy. Do not edit. */\n" + text, 'UTF-8')
}

out.deleteDir(); out.mkdirs()
int layouts = 0
resDir.eachDirMatch(~/layout.*/) { File dir ->
    dir.eachFileMatch(~/.*\.xml/) { File xml ->
        def root = new groovy.xml.XmlParser(false, false).parse(xml)
        String name = xml.name - '.xml'
        if (root.attribute('android:tag') != "${dir.name}/${name}_0") return
        String cls = camel('_' + name) + 'Binding'
        List<List<String>> views = []                                     // [type, field, id]
        def visit
        visit = { node ->
            String id = node.attribute('android:id')
            def m = id =~ /^@\+?id\/(\w+)$/
            if (m.find() && !views.any { it[2] == m.group(1) }) views << [viewType(node.name()), camel(m.group(1)), m.group(1)]
            node.children().findAll { it instanceof groovy.util.Node }.each { visit(it) }
        }
        visit(root)
        write("${pkg}.databinding.${cls}", """package ${pkg}.databinding;

import androidx.databinding.ViewDataBinding;

public abstract class ${cls} extends ViewDataBinding {
${views.collect { "    public final ${it[0]} ${it[1]};\n" }.join('')}
    protected ${cls}(Object component, android.view.View root${views.collect { ", ${it[0]} ${it[1]}" }.join('')}) {
        super(component, root, 0);
${views.collect { "        this.${it[1]} = ${it[1]};\n" }.join('')}    }
}
""")
        write("${pkg}.databinding.${cls}Impl", """package ${pkg}.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import ${rPkg}.R;

public class ${cls}Impl extends ${cls} {
    public ${cls}Impl(DataBindingComponent component, View root) {
        super(component, root${views.collect { ", (${it[0]}) root.findViewById(R.id.${it[2]})" }.join('')});
    }
}
""")
        layouts++
    }
}

write('androidx.databinding.DataBinderMapperImpl', """package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new ${pkg}.DataBinderMapperImpl());
    }
}
""")
depMappers.each { String fqcn ->
    int dot = fqcn.lastIndexOf('.')
    write(fqcn, """package ${fqcn.substring(0, dot)};

import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) { return null; }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) { return null; }

    @Override
    public int getLayoutId(String tag) { return 0; }

    @Override
    public String convertBrIdToString(int localId) { return null; }
}
""")
}
project.addCompileSourceRoot(out.path)
log.info("databinding: ${layouts} binding layouts and ${depMappers.size() + 1} mappers written to ${out}")
