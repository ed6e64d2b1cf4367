// Android resource/AAR step for a plain Maven build. Runs inside Maven through
// gmavenplus-plugin (goal execute, phase generate-sources); `project`, `session` and `log` are Maven's.
//
// 1. AARs: every resolved dependency of type aar is unpacked (classes.jar, libs/*.jar, res/, R.txt,
//    AndroidManifest.xml) to target/aars/<groupId>/<artifactId>-<version>/, and the artifact itself is
//    switched to its classes.jar with an artifact handler that puts it on the class path (Maven leaves
//    type "aar" off every class path). kotlinc, javac and surefire then see the AAR classes.
// 2. Framework back-fill: Debian's framework-res.apk is Android 10 (API 29); AARs name newer public
//    framework resources (android:lStar, API 31, ...). A small "android" package with every public
//    framework resource of android-all's android.R that framework-res.apk lacks, at the same ids, is
//    built (aapt package -x) and passed as a second -I.
// 3. aapt (v1, Debian's) links app res + every non-test AAR's res (overlays, first -S wins) against
//    those, writes target/android/resources.ap_ (for Robolectric) and R.txt.
// 4. R.java, without comments, is written from R.txt for the app package, for each package named in
//    ${android.extraPackages}, and, with the symbols of its own R.txt, for each AAR's package but those in
//    ${android.skipRPackages}; the folder is added as a compile source root.
// 5. Source roots: stubs/java is added.
import org.apache.maven.artifact.Artifact
import org.apache.maven.artifact.DefaultArtifact
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import java.lang.reflect.Modifier
import java.util.zip.ZipFile
import java.util.zip.ZipOutputStream

def prop = { String k, String dflt -> (session.userProperties.getProperty(k) ?: project.properties.getProperty(k) ?: dflt) }

File base = project.basedir
File target = new File(project.build.directory)
File aarRoot = new File(target, 'aars')
File outDir = new File(target, 'android')
File rDir = new File(target, 'generated-sources/r')
String aapt = prop('android.aapt', 'aapt')
File frameworkApk = new File(prop('android.frameworkApk', '/usr/share/android-framework-res/framework-res.apk'))
File manifest = new File(base, prop('android.manifest', 'src/main/AndroidManifest.xml'))
File appRes = new File(base, prop('android.resDir', 'src/main/res'))
File appAssets = new File(base, prop('android.assetsDir', 'src/main/assets'))
List<String> extraPkgs = prop('android.extraPackages', '').split(/[,:\s]+/).findAll { it }
Set<String> skipRPkgs = prop('android.skipRPackages', '').split(/[,:\s]+/).findAll { it } as Set

def packageOf = { File mf ->
    def m = mf.isFile() ? (mf.getText('UTF-8') =~ /package\s*=\s*"([^"]+)"/) : null
    (m != null && m.find()) ? m.group(1) : null
}
def run = { List<String> cmd, File log1 ->
    def p = new ProcessBuilder(cmd).redirectErrorStream(true).start()
    String out = p.inputStream.getText('UTF-8')
    int rc = p.waitFor()
    if (log1 != null) log1.write(cmd.join(' \\\n  ') + '\n\n' + out, 'UTF-8')
    if (rc != 0) {
        log.error(out.readLines().findAll { !it.contains('ResourceType W') }.join('\n'))
        throw new IllegalStateException("${cmd[0]} ${cmd[1]} failed (exit ${rc})" + (log1 ? "; see ${log1}" : ''))
    }
    out
}

// ---------------------------------------------------------------- 1. AARs onto the class path
def handler = new DefaultArtifactHandler('aar')
handler.extension = 'aar'
handler.language = 'java'
handler.addedToClasspath = true

// aapt 1 (Android 10) is stricter than the aapt2 the AARs were built with: fix the unpacked copies.
final String SANITIZE_VERSION = 'v2'
def sanitize = { File resDir ->
    resDir.eachDirMatch(~/values.*/) { File d ->
        d.eachFileMatch(~/.*\.xml/) { File f ->
            String t = f.getText('UTF-8')
            // <attr format="dimension" name="android:translationX"/> in a declare-styleable: aapt 1 takes it
            // for a second definition of a framework attribute ("has already been defined"): drop the format.
            String u = t.replaceAll(/<attr(\s+)format="[^"]*"(\s+)name="(android:[^"]+)"/, '<attr$1name="$3"')
                        .replaceAll(/<attr(\s+)name="(android:[^"]+)"(\s+)format="[^"]*"/, '<attr$1name="$2"')
            // <id name="x"/> is aapt2 shorthand; aapt 1 wants <item type="id" name="x"/>.
            u = u.replaceAll(/<id(\s+)name="([^"]+)"\s*\/>/, '<item$1type="id" name="$2"/>')
            if (u != t) f.write(u, 'UTF-8')
        }
    }
}
def unzip = { File zip, File dest ->
    new ZipFile(zip).withCloseable { zf ->
        zf.entries().each { e ->
            String n = e.name
            boolean want = n == 'classes.jar' || n == 'AndroidManifest.xml' || n == 'R.txt' ||
                           n.startsWith('res/') || n.startsWith('assets/') || (n.startsWith('libs/') && n.endsWith('.jar'))
            if (!want || e.isDirectory()) return
            File f = new File(dest, n)
            if (!f.canonicalPath.startsWith(dest.canonicalPath + File.separator)) throw new IllegalStateException("bad entry ${n} in ${zip}")
            f.parentFile.mkdirs()
            zf.getInputStream(e).withCloseable { ins -> f.withOutputStream { it << ins } }
        }
    }
}

List<Map> aars = []
Set<Artifact> extraJars = new LinkedHashSet<>()
project.artifacts.findAll { it.type == 'aar' }.each { Artifact a ->
    File aarFile = a.file
    File dest = new File(aarRoot, "${a.groupId}/${a.artifactId}-${a.baseVersion}")
    File stamp = new File(dest, '.stamp')
    String sig = "${aarFile.absolutePath}|${aarFile.length()}|${aarFile.lastModified()}|${SANITIZE_VERSION}"
    if (!stamp.isFile() || stamp.text != sig) {
        dest.deleteDir(); dest.mkdirs()
        unzip(aarFile, dest)
        if (new File(dest, 'res').isDirectory()) sanitize(new File(dest, 'res'))
        stamp.text = sig
    }
    File classes = new File(dest, 'classes.jar')
    if (!classes.isFile()) new ZipOutputStream(new FileOutputStream(classes)).close()   // no code: empty jar
    a.file = classes
    a.artifactHandler = handler
    new File(dest, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') }?.sort()?.each { File j ->
        def x = new DefaultArtifact(a.groupId, "${a.artifactId}__libs__${j.name - '.jar'}", a.baseVersion, a.scope, 'jar', null, handler)
        x.file = j
        x.dependencyTrail = a.dependencyTrail
        extraJars << x
    }
    File res = new File(dest, 'res')
    aars << [id: "${a.groupId}:${a.artifactId}:${a.baseVersion}", scope: a.scope,
             pkg: packageOf(new File(dest, 'AndroidManifest.xml')),
             res: (res.isDirectory() && res.list().length > 0) ? res : null,
             rTxt: new File(dest, 'R.txt')]
}
if (extraJars) {   // an AAR's libs/*.jar: extra class-path entries
    def all = new LinkedHashSet<Artifact>(project.artifacts)
    all.addAll(extraJars)
    project.resolvedArtifacts = all
}
log.info("android: ${aars.size()} AARs unpacked to ${aarRoot}; their classes.jar" +
         (extraJars ? " and ${extraJars.size()} libs/*.jar" : '') + " put on the class path")

// ---------------------------------------------------------------- checks
String appPkg = packageOf(manifest)
if (!appPkg) throw new IllegalStateException("no package=\"...\" in ${manifest}")
File aaptBin = aapt.contains('/') ? new File(aapt) :
        System.getenv('PATH').split(File.pathSeparator).collect { new File(it, aapt) }.find { it.canExecute() }
if (aaptBin == null || !aaptBin.canExecute())
    throw new IllegalStateException("'${aapt}' not found: apt-get install aapt android-framework-res (./build.sh does)")
if (!frameworkApk.isFile())
    throw new IllegalStateException("${frameworkApk} not found: apt-get install android-framework-res (./build.sh does)")
outDir.mkdirs()

// ---------------------------------------------------------------- 2. framework back-fill
File backfillApk = null
Artifact androidAll = project.artifacts.find { it.groupId == 'org.robolectric' && it.artifactId == 'android-all' }
if (androidAll != null) {
    Set<String> have = new HashSet<>()
    def dump = new ProcessBuilder([aaptBin.path, 'dump', 'resources', frameworkApk.path]).redirectErrorStream(true).start()
    dump.inputStream.eachLine('UTF-8') { String l ->
        def m = l =~ /^\s*spec resource 0x[0-9a-f]+ android:([a-z]+)\/([^:]+):/
        if (m.find()) have << "${m.group(1)}/${m.group(2)}"
    }
    dump.waitFor()
    Map<String, Closure<String>> defs = [
        attr    : { n -> "<attr name=\"${n}\"/>" },
        id      : { n -> "<item type=\"id\" name=\"${n}\"/>" },
        string  : { n -> "<string name=\"${n}\">${n}</string>" },
        dimen   : { n -> "<dimen name=\"${n}\">0dp</dimen>" },
        color   : { n -> "<color name=\"${n}\">#00000000</color>" },
        drawable: { n -> "<drawable name=\"${n}\">#00000000</drawable>" },
        integer : { n -> "<integer name=\"${n}\">0</integer>" },
        bool    : { n -> "<bool name=\"${n}\">false</bool>" },
    ]
    def loader = new URLClassLoader([androidAll.file.toURI().toURL()] as URL[], ClassLoader.platformClassLoader)
    List<String> lines = []
    defs.each { String type, Closure<String> def1 ->
        Class<?> c
        try { c = Class.forName("android.R\$${type}", false, loader) } catch (ClassNotFoundException ignored) { return }
        def fields = c.declaredFields.findAll { Modifier.isStatic(it.modifiers) && it.type == int.class }
        // staged/flagged resources sit under other type ids (0x01b7....): keep the type's usual id only
        def typeByte = fields.collect { (it.getInt(null) >> 16) & 0xff }.countBy { it }.max { it.value }?.key
        fields.findAll { ((it.getInt(null) >> 16) & 0xff) == typeByte && !have.contains("${type}/${it.name}") }.each { f ->
            lines << "    " + def1(f.name)
            lines << "    <public type=\"${type}\" name=\"${f.name}\" id=\"0x${Integer.toHexString(f.getInt(null))}\"/>"
        }
    }
    loader.close()
    if (lines) {
        File bf = new File(outDir, 'framework-backfill')
        bf.deleteDir(); new File(bf, 'res/values').mkdirs()
        new File(bf, 'AndroidManifest.xml').write('<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n', 'UTF-8')
        new File(bf, 'res/values/public.xml').write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' + lines.join('\n') + '\n</resources>\n', 'UTF-8')
        backfillApk = new File(bf, 'android-backfill.apk')
        run([aaptBin.path, 'package', '-f', '-x', '-M', new File(bf, 'AndroidManifest.xml').path,
             '-S', new File(bf, 'res').path, '-F', backfillApk.path], new File(bf, 'aapt-log.txt'))
        log.info("android: ${lines.size().intdiv(2)} public framework resources of android-all ${androidAll.baseVersion}" +
                 " missing from ${frameworkApk.name} back-filled")
    }
}

// ---------------------------------------------------------------- 3. aapt package
// aapt 1 rejects "@id/x" when "@+id/x" only comes further down the same file (aapt2 accepts it):
// declare every id the app's XML names in a generated values folder.
File genRes = new File(outDir, 'generated-res')
genRes.deleteDir(); new File(genRes, 'values').mkdirs()
Set<String> ids = new TreeSet<>()
if (appRes.isDirectory()) appRes.eachFileRecurse(groovy.io.FileType.FILES) { File f ->
    if (f.name.endsWith('.xml')) (f.getText('UTF-8') =~ /"@\+?id\/([A-Za-z0-9_.]+)"/).each { ids << it[1] }
}
// ids an AAR's R.txt names but whose res does not define (e.g. BRVAH's id/dataBinding from the
// data-binding runtime, which is not served): declare them too, so the library's R field exists.
def appAars = aars.findAll { it.scope != 'test' }     // test-only AARs (androidx.test:*) give classes only
appAars.findAll { it.rTxt.isFile() }.each { Map aar ->
    aar.rTxt.eachLine('UTF-8') { String l -> def m = l =~ /^int id (\w+) /; if (m.find()) ids << m.group(1) }
}
new File(genRes, 'values/generated_ids.xml').write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' +
        ids.collect { "    <item type=\"id\" name=\"${it}\"/>" }.join('\n') + '\n</resources>\n', 'UTF-8')

File apk = new File(outDir, 'resources.ap_')
File scratchJ = new File(outDir, 'aapt-java')          // aapt's own R.java (with javadoc, ~1.4 MB a package): unused
apk.delete(); scratchJ.deleteDir(); scratchJ.mkdirs()
List<String> cmd = [aaptBin.path, 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
                    '-M', manifest.path]
if (backfillApk != null) cmd += ['-I', backfillApk.path]          // either order works (aapt warns "entry count inconsistent")
cmd += ['-I', frameworkApk.path]
if (appRes.isDirectory()) cmd += ['-S', appRes.path]
cmd += ['-S', genRes.path]
appAars.findAll { it.res }.each { cmd += ['-S', it.res.path] }     // first -S wins: app, then AARs in Maven's order
if (appAssets.isDirectory()) cmd += ['-A', appAssets.path]
cmd += ['-J', scratchJ.path, '--output-text-symbols', outDir.path, '-F', apk.path]
run(cmd, new File(outDir, 'aapt-log.txt'))

// ---------------------------------------------------------------- 4. R.java from R.txt
// line forms: "int attr colorPrimary 0x7f030101", "int[] styleable X { 0x.., 0x.. }", "int styleable X_y 0"
Map<String, Map<String, List<String>>> symbols = new TreeMap<>()     // type -> name -> [javaType, value]
new File(outDir, 'R.txt').eachLine('UTF-8') { String l ->
    def m = l =~ /^(int(?:\[\])?) (\w+) (\w+) (.*)$/
    if (m.find()) symbols.computeIfAbsent(m.group(2)) { new TreeMap<>() }[m.group(3)] = [m.group(1), m.group(4).trim()]
}
def writeR = { String pkg, Closure<Boolean> keep ->
    StringBuilder sb = new StringBuilder()
    sb << "/* Generated by build-support/android.groovy from aapt's R.txt. Do not edit. */\n"
    sb << "package ${pkg};\n\npublic final class R {\n    private R() {}\n"
    symbols.each { String type, Map<String, List<String>> names ->
        def kept = names.findAll { n, v -> keep(type, n) }
        if (!kept) return
        sb << "    public static final class ${type} {\n        private ${type}() {}\n"
        kept.each { n, v ->
            String value = v[0] == 'int[]' ? "{ ${v[1].replaceAll(/^\{\s*|\s*\}$/, '')} }" : v[1]
            sb << "        public static final ${v[0]} ${n} = ${value};\n"
        }
        sb << "    }\n"
    }
    sb << "}\n"
    File f = new File(rDir, pkg.replace('.', '/') + '/R.java')
    f.parentFile.mkdirs()
    f.write(sb.toString(), 'UTF-8')
}
rDir.deleteDir(); rDir.mkdirs()
writeR(appPkg) { t, n -> true }
Set<String> done = [appPkg] as Set
extraPkgs.each { String pkg -> if (done.add(pkg)) writeR(pkg) { t, n -> true } }
// each AAR package gets the symbols of its own R.txt (AARs sharing a package: the union), values from the app's
Map<String, Set<String>> ownByPkg = new LinkedHashMap<>()
appAars.findAll { it.pkg && !done.contains(it.pkg) && !skipRPkgs.contains(it.pkg) && it.rTxt.isFile() && it.rTxt.length() > 0 }.each { Map aar ->
    Set<String> own = ownByPkg.computeIfAbsent(aar.pkg) { new HashSet<String>() }
    aar.rTxt.eachLine('UTF-8') { String l -> def m = l =~ /^int(?:\[\])? (\w+) (\w+) /; if (m.find()) own << "${m.group(1)}/${m.group(2)}" }
}
ownByPkg.each { String pkg, Set<String> own ->
    writeR(pkg) { t, n -> own.contains("${t}/${n}") }
    def missing = own.findAll { String tn -> def (t, n) = tn.split('/'); !(symbols[t]?.containsKey(n)) }
    if (missing) log.info("android: ${pkg}.R lacks ${missing.size()} symbol(s) its R.txt names but no linked resource defines: " +
                          missing.sort().take(6).join(', ') + (missing.size() > 6 ? ', ...' : ''))
}
int libs = ownByPkg.size()
project.addCompileSourceRoot(rDir.path)
log.info("android: aapt wrote ${apk.name} (${apk.length()} bytes); R.java for ${appPkg}, " +
         "${extraPkgs.size()} extra package(s) ${extraPkgs} and ${libs} AAR package(s) in ${rDir}")

// ---------------------------------------------------------------- 5. source roots
File stubSrc = new File(base, 'stubs/java')
if (stubSrc.isDirectory()) project.addCompileSourceRoot(stubSrc.path)
